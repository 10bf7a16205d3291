package app.zalletix.model.javabean.storeService;

import java.util.List;

/** The people who can give a service. */
public class ServicePersonLisBean {
    private List<Person> personList;

    public static class Person {
        private String peopleId;
        private String name;
    }
}
