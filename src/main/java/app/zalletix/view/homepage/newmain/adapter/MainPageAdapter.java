/*
 * Supplies the main screen's pages, one per TabItemInfo, and builds and restyles their tab views.
 * Default titles and local icons are looked up by tab type minus 1, with range checks, so an
 * unknown type keeps the tab's own title and gets no local icon. setTabViewState works only on a
 * tab whose custom view came from getTabView.
 */
package app.zalletix.view.homepage.newmain.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.homepage.newmain.entity.TabEntity;
import app.zalletix.view.homepage.newmain.entity.TabItemInfo;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;

import java.util.List;

/**
 * The main screen's pages: each tab's fragment made from its class, and the tab views (icon and
 * title, selected or not).
 */
public class MainPageAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<TabItemInfo> tabs;
    private final String[] titles;
    /**
     * Each row is {normal, pressed}: index 0 is used when the tab is not selected, 1 when it is.
     */
    private final int[][] icons;

    /**
     * @param titles default titles and {@code icons} {normal, pressed} icons, both indexed by tab
     *               type - 1
     */
    public MainPageAdapter(Context context, FragmentManager fm, List<TabItemInfo> tabs, String[] titles, int[][] icons) {
        super(fm);
        this.context = context;
        this.tabs = tabs;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public Fragment getItem(int position) {
        Class<? extends Fragment> cls = tabs.get(position).getmFragment();
        // A tab without a fragment class still gets a blank page so positions stay in step with
        // the tabs; otherwise the class is created by name through Fragment.instantiate.
        return cls == null ? new Fragment() : Fragment.instantiate(context, cls.getName());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TabItemInfo tab = tabs.get(position);
        int i = tab.getmTabType() - 1;
        // A tab's own title wins; only an empty one falls back. Type 3 with an empty title gives
        // titles[2], while type 9 keeps the tab's own, even empty, title.
        return TextUtils.isEmpty(tab.getmTitle()) && i >= 0 && i < titles.length ? titles[i] : tab.getmTitle();
    }

    public View getTabView(int position) {
        // Only the title is set here; icon and colors come from setTabViewState.
        View view = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null);
        ((TextView) view.findViewById(R.id.tab_title_tv)).setText(getPageTitle(position));
        return view;
    }

    public void setTabViewState(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Tabs without a custom view are left untouched.
        if (view == null) {
            return;
        }
        TabItemInfo info = tabs.get(tab.getPosition());
        int i = info.getmTabType() - 1;
        TabEntity.IconUrlBean urls = info.getmIconUrlBean();
        // the shop's icon when it set one, the local one until it loads or when it did not
        ImageLoader.getInstance().displayImage(urls == null ? null : selected ? urls.getSelected() : urls.getNormal(),
                i >= 0 && i < icons.length ? icons[i][selected ? 1 : 0] : 0, (ImageView) view.findViewById(R.id.tab_icon_iv));
        ((TextView) view.findViewById(R.id.tab_title_tv)).setTextColor(ContextCompat.getColor(context,
                selected ? R.color.main_color : R.color.light_text_color));
        // Marking the view selected lets selector drawables in the tab layout follow the same
        // state.
        view.setSelected(selected);
    }
}
