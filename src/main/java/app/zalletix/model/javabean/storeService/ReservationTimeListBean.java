/*
 * Lists a day's slots, each a begin and end time kept as text.
 */
package app.zalletix.model.javabean.storeService;

import java.util.List;

/** Time slots of one day. */
public class ReservationTimeListBean {
    private List<Time> timeList;

    public static class Time {
        private String beginTime;
        private String endTime;
    }
}
