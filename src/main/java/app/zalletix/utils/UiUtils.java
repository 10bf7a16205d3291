package app.zalletix.utils;

/**
 * Releases page-bound UI (players, popups) when the page changes. Nothing in this program holds
 * such UI here, so there is nothing to release.
 */
public class UiUtils {

    public static void releaseAll() {
    }
}
