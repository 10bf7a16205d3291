package app.zalletix.model.javabean.customizedView;

/**
 * One module of a custom page: its style (0-8), height in dp, width (dp, or columns for a grid)
 * and its entries as JSON text.
 */
public class CustomModularBean {
    private int modularStyle;
    private int modularHeight;
    private String modularWidth;
    private String modularDataList;

    public int getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(int modularStyle) {
        this.modularStyle = modularStyle;
    }

    public int getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(int modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public String getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(String modularDataList) {
        this.modularDataList = modularDataList;
    }
}
