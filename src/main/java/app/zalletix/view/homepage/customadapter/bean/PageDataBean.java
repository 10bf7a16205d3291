/*
 * Holds one page of a custom page as its loader fills it: header fields such as title, total,
 * distance and cart flag, plus the parsed module list. Only title and data can be read back here;
 * the other fields are set and never read in this class.
 */
package app.zalletix.view.homepage.customadapter.bean;

import java.util.List;

/**
 * One page of a custom page: its header fields and its modules.
 */
public class PageDataBean {
    private int total;
    private String deliveryTypeId;
    private int isShowShoppingCart;
    private String shareSubTitle;
    private String title;
    private String distance;
    /**
     * Null until setData is called; CustomPageFragment walks this list directly to build one view
     * per module.
     */
    private List<BaseDataBean> data;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDeliveryTypeId(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setIsShowShoppingCart(int isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the stored list itself, so changes to it affect this page.
     */
    public List<BaseDataBean> getData() {
        return data;
    }

    public void setData(List<BaseDataBean> data) {
        this.data = data;
    }
}
