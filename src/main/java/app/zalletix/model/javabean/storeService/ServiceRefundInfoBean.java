package app.zalletix.model.javabean.storeService;

/** What a refund of a service order may take back. */
public class ServiceRefundInfoBean {
    private String serviceName;
    private String refundMoney;
    private String availableBalance;
}
