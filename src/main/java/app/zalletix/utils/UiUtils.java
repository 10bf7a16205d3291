package app.zalletix.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds release actions of page-bound UI (players, popups) until the page changes.
 */
public class UiUtils {

    private static final List<Runnable> held = new ArrayList<>();

    public static void hold(Runnable release) {
        held.add(release);
    }

    /** Runs and forgets every held release action. */
    public static void releaseAll() {
        List<Runnable> all = new ArrayList<>(held);
        held.clear();
        for (Runnable r : all) {
            r.run();
        }
    }
}
