package app.zalletix.model.javabean.custompage;

/**
 * Which page template a customer gets for a layout.
 */
public class CustomerLayoutTypeBean {
    private String templateId;

    public String getTemplateId() {
        return templateId;
    }
}
