/*
 * Read-only holder of a guider's id and name, both strings.
 */
package app.zalletix.model.javabean.login;

/** A shop guider. */
public class GuideBean {
    private String guiderId;
    private String guiderName;

    public String getGuiderId() {
        return guiderId;
    }

    public String getGuiderName() {
        return guiderName;
    }
}
