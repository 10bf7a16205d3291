// Stand-in for the maker's share/push library class of this name (not served), written from its callers.
package moncity.umengcenter.push;

import android.content.Context;

/** Registers nothing; keeps the last alias given so a run can see it. */
public class PushRegistrar {
    private static String alias;

    public PushRegistrar(Context context) {
    }

    public void register(String alias, String aliasType) {
        PushRegistrar.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }
}
