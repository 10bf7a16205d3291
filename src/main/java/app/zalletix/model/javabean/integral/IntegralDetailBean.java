package app.zalletix.model.javabean.integral;

/** One line of the points detail. */
public class IntegralDetailBean {
    private String pointName;
    private String point;
    private String createTime;
}
