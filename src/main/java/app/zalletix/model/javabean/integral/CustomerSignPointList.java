package app.zalletix.model.javabean.integral;

import java.util.List;

/** Sign-in state and the points of each sign-in day. */
public class CustomerSignPointList {
    private int signDays;
    private int isSignToday;
    private List<Day> signPointList;

    public static class Day {
        private int day;
        private String point;
    }
}
