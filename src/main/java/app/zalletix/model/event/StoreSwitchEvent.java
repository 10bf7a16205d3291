package app.zalletix.model.event;

/** The current store changed; showTip asks for the switch tip dialog. */
public class StoreSwitchEvent {
    private final String storeName;
    private final boolean showTip;

    public StoreSwitchEvent(String storeName, boolean showTip) {
        this.storeName = storeName;
        this.showTip = showTip;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isShowTip() {
        return showTip;
    }
}
