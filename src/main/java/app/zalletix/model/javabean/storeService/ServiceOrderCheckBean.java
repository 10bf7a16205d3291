package app.zalletix.model.javabean.storeService;

/** The answer to a booking slot check. */
public class ServiceOrderCheckBean {
    private int isEnable;
    private String tip;
}
