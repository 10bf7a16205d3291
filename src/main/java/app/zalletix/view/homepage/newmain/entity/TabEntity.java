package app.zalletix.view.homepage.newmain.entity;

/**
 * One tab of the tab settings JSON, e.g. {"tabType":1,"title":"...","iconUrl":{...}}.
 */
public class TabEntity {
    private String title;
    private int tabType;
    private IconUrlBean iconUrl;

    public String getTitle() {
        return title;
    }

    public int getTabType() {
        return tabType;
    }

    public IconUrlBean getIconUrl() {
        return iconUrl;
    }

    /** The tab's icon addresses, unselected and selected. */
    public static class IconUrlBean {
        private String normal;
        private String selected;

        public String getNormal() {
            return normal;
        }

        public String getSelected() {
            return selected;
        }
    }
}
