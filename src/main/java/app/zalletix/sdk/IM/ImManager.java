package app.zalletix.sdk.IM;

import android.content.Context;

/**
 * Holds the context the instant messaging service runs with (the IM SDK itself is not in this
 * build).
 */
public class ImManager {
    private static final ImManager INSTANCE = new ImManager();
    private Context context;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
