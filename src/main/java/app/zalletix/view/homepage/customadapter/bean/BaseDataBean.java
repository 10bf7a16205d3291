package app.zalletix.view.homepage.customadapter.bean;

import app.zalletix.model.javabean.customizedView.CustomModularBean;

/**
 * One parsed entry of a page's data list.
 */
public class BaseDataBean {
    private final CustomModularBean modular;

    public BaseDataBean(CustomModularBean modular) {
        this.modular = modular;
    }

    public CustomModularBean getModular() {
        return modular;
    }
}
