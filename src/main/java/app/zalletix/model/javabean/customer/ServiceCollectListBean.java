package app.zalletix.model.javabean.customer;

import java.util.List;

/** A page of the customer's favourite services. */
public class ServiceCollectListBean {
    private int total;
    private List<Item> serviceList;

    public static class Item {
        private String sId;
        private String serviceName;
    }
}
