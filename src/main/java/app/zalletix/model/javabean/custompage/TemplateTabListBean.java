package app.zalletix.model.javabean.custompage;

/**
 * The tabs of a page template (no screen reads its fields yet).
 */
public class TemplateTabListBean {
}
