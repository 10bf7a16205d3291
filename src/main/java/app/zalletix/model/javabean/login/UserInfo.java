/*
 * Holds the signed-in user's ids and mobile. Only businessId and storeId have setters, so those
 * two can change after loading while the rest keep what was stored.
 */
package app.zalletix.model.javabean.login;

/**
 * The signed-in user as a login stores it (Gson JSON).
 */
public class UserInfo {
    /**
     * AppContext.isLogin counts the user as logged in only when this is above 0.
     */
    private int customerId;
    private String businessId;
    private String storeId;
    private String mobile;
    private String guiderId;

    public int getCustomerId() {
        return customerId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGuiderId() {
        return guiderId;
    }
}
