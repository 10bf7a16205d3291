package app.zalletix.model.javabean.storeService;

import java.util.List;

/** Days a service can be booked on. */
public class ReservationDateListBean {
    private List<String> dateList;
}
