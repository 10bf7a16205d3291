/*
 * Holds one main-screen tab as MainPageAdapter reads it. An empty title means the default title
 * for the tab type, a null icon pair means local icons only, and a null fragment class means a
 * blank page. The type picks the defaults as type minus 1, so type 1 uses the first default title
 * and icon pair.
 */
package app.zalletix.view.homepage.newmain.entity;

import android.support.v4.app.Fragment;

/**
 * A main screen tab: title, icon addresses, type (1 custom page, 2 goods, 3 found, 4 cart,
 * 5 member) and the fragment class it shows.
 */
public class TabItemInfo {
    private String mTitle;
    private TabEntity.IconUrlBean mIconUrlBean;
    /**
     * Expected to be 1 to 5; other values fall outside the adapter's default arrays.
     */
    private int mTabType;
    private Class<? extends Fragment> mFragment;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public TabEntity.IconUrlBean getmIconUrlBean() {
        return mIconUrlBean;
    }

    public void setmIconUrlBean(TabEntity.IconUrlBean mIconUrlBean) {
        this.mIconUrlBean = mIconUrlBean;
    }

    public int getmTabType() {
        return mTabType;
    }

    public void setmTabType(int mTabType) {
        this.mTabType = mTabType;
    }

    public Class<? extends Fragment> getmFragment() {
        return mFragment;
    }

    public void setmFragment(Class<? extends Fragment> mFragment) {
        this.mFragment = mFragment;
    }
}
