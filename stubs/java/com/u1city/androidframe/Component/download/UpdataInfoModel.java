// Stand-in for the maker's framework class of this name, written from its callers.
package com.u1city.androidframe.Component.download;

/** A version check answer (Gson bean). */
public class UpdataInfoModel {
    private boolean updateFlag;
    private String updateUrl;
    private boolean forceUpdate;
    private String newPackageName;

    public boolean getUpdateFlag() {
        return updateFlag;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getNewPackageName() {
        return newPackageName;
    }
}
