package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.view.View;

/**
 * The placeholder (item_modular_unknow) for a module style this version cannot show.
 */
public class UnknowTypeHolder {
    private final View itemView;

    public UnknowTypeHolder(View itemView, Activity activity) {
        this.itemView = itemView;
    }

    public View build() {
        return itemView;
    }
}
