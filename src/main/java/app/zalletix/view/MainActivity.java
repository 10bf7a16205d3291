/*
 * Runs the app's main tabbed screen. onCreateMvp turns the presenter's tab-setting JSON into a
 * list of tabs, picks a fragment class for each tab type, and binds that list to a non-swiping
 * ViewPager and a TabLayout through MainPageAdapter. mCurrentTabPosition is the shared
 * selected-tab state. Lifecycle callbacks, activity results, broadcasts and EventBus events set it
 * and then call checkTabNotNullAndSelect to move the TabLayout. Other EventBus subscribers update
 * the cart badge, show a store-switch dialog and keep track of one current VideoViewHolder.
 * Leaving takes two back presses within two seconds, and onDestroy then kills the process unless
 * the exit broadcast cleared isMainClose.
 */
package app.zalletix.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.BadgeUtils;
import app.zalletix.center.CartManager;
import app.zalletix.core.App;
import app.zalletix.core.AppContext;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.model.event.ExitAppEvent;
import app.zalletix.model.event.FinishActivityEvent;
import app.zalletix.model.event.FullScreenCallbackEvent;
import app.zalletix.model.event.StoreSwitchEvent;
import app.zalletix.model.event.VideoPlayEvent;
import app.zalletix.model.event.VideoViewEvent;
import app.zalletix.model.modelWork.ConstantsInfoModelWork;
import app.zalletix.sdk.IM.ImManager;
import app.zalletix.utils.AppUtils;
import app.zalletix.utils.UiUtils;
import app.zalletix.view.customer.member.MeFragment;
import app.zalletix.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;
import app.zalletix.view.homepage.custompage.CustomPageFragment;
import app.zalletix.view.homepage.custompage.FoundCustomPageFragment;
import app.zalletix.view.homepage.newmain.MainPresenter;
import app.zalletix.view.homepage.newmain.NewMainContract;
import app.zalletix.view.homepage.newmain.adapter.MainPageAdapter;
import app.zalletix.view.homepage.newmain.entity.TabEntity;
import app.zalletix.view.homepage.newmain.entity.TabItemInfo;
import app.zalletix.view.homepage.newmain.receiver.NetStatusReceiver;
import app.zalletix.view.product.productMenu.GoodsClassFragment;
import app.zalletix.view.product.productMenu.GoodsFragment;
import app.zalletix.view.product.productMenu.takeAwayProduce.TakeAwayGoodsFragment;
import app.zalletix.view.shoppingcart.CartNumEvent;
import app.zalletix.view.shoppingcart.CartResetEvent;
import app.zalletix.view.shoppingcart.ShoppingCartFragment;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.preference.PreferenceUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.NoScrollViewPager;
import com.u1city.androidframe.utils.log.AppLogger;
import com.u1city.module.common.DebugLog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.push.PushRegistrar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends LdyBaseMvpActivity<NewMainContract.View, MainPresenter> implements TBaoAuthUtil.TAuthCallBack {

    private static final String TAG = MainActivity.class.getSimpleName();

    @Bind(R.id.main_vp)
    NoScrollViewPager mVpMain;
    @Bind(R.id.main_tl)
    TabLayout mTlMain;
    /**
     * Tab文字组
     */
    private String[] mStringArray;
    /**
     * Tab图片组
     */
    private int[][] mIconId;
    /**
     * Window in milliseconds for the second back press. Because exitTime starts at 0, the first
     * press always falls outside it and only shows the toast.
     */
    private static final long EXIT_APP_DELAY_TIME = 2000l;
    private long exitTime = 0;

    /**
     * Index of the tab that should be selected. It is saved in onSaveInstanceState and applied by
     * checkTabNotNullAndSelect from onResume and the event handlers.
     */
    private int mCurrentTabPosition = 0;
    /**
     * Badge TextView inside the cart tab (type 4). It stays null until combineTabAndVp finds such
     * a tab, so every handler checks for null before using it.
     */
    private TextView mTvShoppingCartNum;
    private static final long FAST_CLICK_DELAY_TIME = 5000l;
    /**
     * Limits the constants refresh done on tab selection to at most once per 5000 ms, however
     * often tabs change.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider(FAST_CLICK_DELAY_TIME);
    /**
     * When true, the next onResume goes back to the first tab and clears the flag.
     */
    private boolean isAppExit;
    private NetStatusReceiver mNetStatusReceiver;
    /**
     * Makes the very first tab selection refresh the cart, whatever tab that is.
     */
    private boolean isShoppingCartFirstLoad = true;
    /**
     * Stays true unless the exit-notification broadcast clears it, and onDestroy only kills the
     * process while it is true.
     */
    private boolean isMainClose = true;
    /**
     * Index i here must match tab i and adapter page i, because the selection listener and the
     * tab-view loop look up the tab type by position.
     */
    private List<TabItemInfo> mTabItemInfoList;
    private MainPageAdapter mMainPageAdapter;
    /**
     * Holder last chosen to play video. Volume keys and play/pause events act on it.
     */
    private VideoViewHolder mVideoViewHolder;
    /**
     * Set by FullScreenCallbackEvent; VideoViewEvent uses it to return the player view.
     */
    private VideoViewHolder.FullScreenCallback mFullScreenCallback;

    @Override
    protected void onResume() {
        // isAppExit has to be checked before the tab is reselected below, so that the reset to tab
        // 0 is what gets applied.
        if (isAppExit) {
            mCurrentTabPosition = 0;
            isAppExit = false;
        }
        // Applies a position that onRestoreInstanceState, onActivityResult or an event may have
        // changed while the screen was away.
        checkTabNotNullAndSelect();
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying this screen normally ends the whole app: it marks the app as not started and
        // kills its own process.
        if (isMainClose) {
            App.getContext().setIsAppStart(false);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mNetStatusReceiver);
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        // Order matters. Both tab sources must be filled before combineTabAndVp reads them, and
        // init3rdService registers with EventBus, which onDestroy later unregisters.
        isAppExit = false;
        initImmersion();
        App.getContext().setIsAppStart(true);
        initDefaultTabInfo();
        getTabItemSettingFromServer();
        setImmersion();
        init3rdService();
        otherSetting();
        updateCustomerLatestInfo();
        combineTabAndVp();
        getCustomerInfo();
        getCustomerCode();
    }

    /**
     * Five default titles and five {normal, pressed} icon pairs. They are handed to
     * MainPageAdapter next to the server-driven tab list.
     */
    private void initDefaultTabInfo() {
        mStringArray = new String[]{"首页", "分类", "发现", "购物车", "会员"};
        mIconId = new int[][]{{R.drawable.tab_home, R.drawable.tab_home_press},
                {R.drawable.tab_goods, R.drawable.tab_goods_press},
                {R.drawable.tab_shops, R.drawable.tab_shops_press},
                {R.drawable.tab_shop_cart, R.drawable.tab_shop_cart_press},
                {R.drawable.tab_me, R.drawable.tab_me_press}};
    }

    /**
     * Gson parses the presenter's JSON into TabEntity items. Each item becomes a TabItemInfo with
     * its title, icon and type, plus a fragment class chosen by type: 1 custom page, 2 goods page,
     * 3 found page, 4 cart, 5 member.
     */
    private void getTabItemSettingFromServer() {
        mTabItemInfoList = new ArrayList<>();
        String jsonStr = getPresenter().getTabSettingJson();
        Type listType = new TypeToken<List<TabEntity>>() {
        }.getType();
        Gson gson = new Gson();
        List<TabEntity> tabList = gson.fromJson(jsonStr, listType);
        for (int i = 0, size = tabList.size(); i < size; i++) {
            TabEntity tab = tabList.get(i);
            TabItemInfo tabItemInfo = new TabItemInfo();
            tabItemInfo.setmTitle(tab.getTitle());
            tabItemInfo.setmIconUrlBean(tab.getIconUrl());
            tabItemInfo.setmTabType(tab.getTabType());
            switch (tab.getTabType()) {
                case 1:
                    tabItemInfo.setmFragment(CustomPageFragment.class);
                    break;
                case 2:
                    // Business type 1 gets GoodsFragment and 4 gets TakeAwayGoodsFragment. Types
                    // 2, 3, 5, 6 and any other value get GoodsClassFragment.
                    switch (AppUtils.getBusinessType()) {
                        case 1:
                            tabItemInfo.setmFragment(GoodsFragment.class);
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            tabItemInfo.setmFragment(GoodsClassFragment.class);
                            break;
                        case 4:
                            tabItemInfo.setmFragment(TakeAwayGoodsFragment.class);
                            break;
                        default:
                            tabItemInfo.setmFragment(GoodsClassFragment.class);
                            break;
                    }
                    break;
                case 3:
                    //如果未开启发现直接跳过此次循环
                    if (0 == NumberUtils.toInt(-1, PreferenceUtils.getString(this, "IS_OPEN_FOUND"))) {
                        continue;
                    } else {
                        tabItemInfo.setmFragment(FoundCustomPageFragment.class);
                    }
                    break;
                case 4:
                    tabItemInfo.setmFragment(ShoppingCartFragment.class);
                    break;
                case 5:
                    tabItemInfo.setmFragment(MeFragment.class);
                    break;
                // An unknown type still adds a tab, just without a fragment class.
                default:
                    break;
            }
            mTabItemInfoList.add(tabItemInfo);
        }
    }

    /**
     * The four actions given to the base class's setIntentFilter are the same four that
     * onReceiveBroadCast below branches on.
     */
    private void otherSetting() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_order_goto");
        intentFilter.addAction("com.android.u1city.shop.exit.notification");
        intentFilter.addAction("ACTION_TO_GOODS_FRAGMENT");
        intentFilter.addAction("ACTION_TO_HOME_FRAGMENT");
        setIntentFilter(intentFilter);

        registerNetStatusReceiver();
    }

    /**
     * The connectivity receiver only logs state codes. It is unregistered in onDestroy.
     */
    private void registerNetStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mNetStatusReceiver = new NetStatusReceiver();
        registerReceiver(mNetStatusReceiver, intentFilter);
        // 设置网络状态变化监听
        mNetStatusReceiver
                .setNetStatusListener(new NetStatusReceiver.INetStatusListener() {
                    @Override
                    public void getNetState(int stateCode) {
                        AppLogger.log("当前的网络状态码(0:无网络可用；1：wifi;2:4G网络;3:2G网络)：state="
                                + stateCode);
                    }
                });
    }

    private void init3rdService() {
        // The IM manager is initialised only while it has no context yet, so recreating this
        // activity does not initialise it again.
        if (ImManager.getInstance().getContext() == null) {
            ImManager.getInstance().init(App.getContext());
        }
        //初始化推送服务
        if (AppContext.isLogin()) {
            PushRegistrar pushRegistrar = new PushRegistrar(this);
            pushRegistrar.register("Ldy" + AppContext.userInfo.getCustomerId(), AppContext.pushAliasType);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * 更新用户最新信息
     */
    private void updateCustomerLatestInfo() {
        getPresenter().updateCustomerLatestInfo();
    }

    private void combineTabAndVp() {
        // The adapter gets the server tab list for pages, plus the default titles and icons.
        mMainPageAdapter = new MainPageAdapter(this, getSupportFragmentManager(), mTabItemInfoList, mStringArray, mIconId);
        mTlMain.setTabMode(TabLayout.MODE_FIXED);
        mVpMain.setAdapter(mMainPageAdapter);
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On each selection the listener releases UI media, restyles the tab and records
                // its position. It refreshes the cart on the first selection or on a cart-type
                // tab. Unless the click throttle trips, it then reloads constants.
                UiUtils.releaseAll();
                mMainPageAdapter.setTabViewState(tab, true);
                mCurrentTabPosition = tab.getPosition();
                // For example, if tab 0 is selected first, the cart is refreshed once. Later,
                // choosing a type-2 tab does not refresh it, while choosing the type-4 tab
                // refreshes it every time.
                if (isShoppingCartFirstLoad || mTabItemInfoList.get(mCurrentTabPosition).getmTabType() == 4) {
                    CartManager.getInstance().refreshCart();
                }
                isShoppingCartFirstLoad = false;
                if (!fastClickAvoider.isFastClick()) {
                    new ConstantsInfoModelWork().getConstantsInfo(MainActivity.this, null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mMainPageAdapter.setTabViewState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mTlMain.addOnTabSelectedListener(onTabSelectedListener);

        mTlMain.setupWithViewPager(mVpMain);

        TabLayout.Tab tabAt;
        int tabCount = mTlMain.getTabCount();
        // Swaps each tab's default view for the adapter's custom view and draws it in its current
        // selected state. For the cart-type tab it also keeps the badge TextView and asks the
        // presenter to fill in the count.
        for (int i = 0; i < tabCount; i++) {
            tabAt = mTlMain.getTabAt(i);
            if (null != tabAt) {
                View tabView = mMainPageAdapter.getTabView(i);
                if (mTabItemInfoList.get(i).getmTabType() == 4) {
                    mTvShoppingCartNum = (TextView) tabView.findViewById(R.id.tab_cart_tv);
                    getPresenter().getShoppingCartNum(this, mTvShoppingCartNum);
                }
                tabAt.setCustomView(tabView);
                mMainPageAdapter.setTabViewState(tabAt, tabAt.isSelected());
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getCustomerInfo() {
        getPresenter().getCustomerInfo();
    }

    /**
     * 获取用户码
     */
    private void getCustomerCode() {
        getPresenter().getCustomerCode();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.main_activity;
    }

    // 处理Activity被系统回收后的数据恢复
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This value comes back in onRestoreInstanceState, which runs before onResume applies it.
        outState.putInt("extra_tab_state", mCurrentTabPosition);
    }

    // 处理Activity被系统回收后的数据恢复
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCurrentTabPosition = savedInstanceState.getInt("extra_tab_state");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(TAG, "onActivityResult:" + requestCode + " -- " + resultCode);
        // A result code of 14 sends the user back to the first tab.
        if (14 == resultCode) {
            mCurrentTabPosition = 0;
            checkTabNotNullAndSelect();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first down event of a back press is handled, so holding the key does
                // nothing more. A fragment back stack is popped before exitApp is considered.
                // Returning false without calling super keeps the default back handling from
                // finishing the activity.
                if (event.getRepeatCount() == 0) {
                    // 有Fragment回退栈时先出栈
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                        return false;
                    }
                    this.exitApp();
                }
                return false;
            // The volume keys change the current video's sound and then still reach super, so
            // normal system volume handling follows.
            case KeyEvent.KEYCODE_VOLUME_UP:
                watchPhyVolume();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                watchPhyVolume();
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Media is released before the screen goes to the background.
        UiUtils.releaseAll();
        super.onPause();
    }

    @Override
    public void onSucess(int openAppStatus) {

    }

    @Override
    public void onFailure() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartResetEvent event) { // 切到首页
        mCurrentTabPosition = 0;
        checkTabNotNullAndSelect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishActivityEvent event) {
        finish();
    }

    /**
     * As a sticky subscriber it also receives an ExitAppEvent posted as sticky before
     * registration. exitApp posts one, and finishing here then reaches onDestroy, which kills the
     * process while isMainClose is true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ExitAppEvent event) {//用于程序被关闭后，销毁Activity
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreSwitchEvent event){
        // The dialog appears only when a store name is present and the event asks for the tip.
        // Because it cannot be cancelled, only the confirm button closes it.
        if(!StringUtils.isEmpty(event.getStoreName()) && event.isShowTip()){
            // 门店切换提醒
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
            // Shown before its window's content view and layout are set. If there is no window, it
            // is dismissed at once.
            dialog.show();
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            if (window == null) {
                dialog.dismiss();
                return;
            }else {
                window.setContentView(R.layout.dialog_h5_swith_store);
            }

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            TextView storeNameTv = (TextView) dialog.findViewById(R.id.store_name_tv);
            storeNameTv.setText(event.getStoreName());

            dialog.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartNumEvent event) {
        if (null != event.getData()) {
            // eventType 21 writes cartNum into the badge, 22 returns to the first tab, and 23 asks
            // the presenter to reload the count. Other values are ignored.
            switch ((int) event.getData().get("eventType")) {
                case 21:
                    String cartNum = (String) event.getData().get("cartNum");
                    if (null != mTvShoppingCartNum) {
                        BadgeUtils.setBadgeNum(mTvShoppingCartNum, cartNum);
                    }
                    break;
                case 22:
                    mCurrentTabPosition = 0;
                    checkTabNotNullAndSelect();
                    break;
                case 23:
                    //更新购物车数量
                    if (null != mTvShoppingCartNum) {
                        getPresenter().getShoppingCartNum(MainActivity.this, mTvShoppingCartNum);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //视频播放逻辑
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoViewEvent event){
        // The incoming player view is passed back to the full-screen callback, if one is stored.
        PLVideoTextureView videoViewEventVideoView = event.getVideoView();
        if(null != videoViewEventVideoView){
            if(null != mFullScreenCallback){
                mFullScreenCallback.back2VideoView(videoViewEventVideoView);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FullScreenCallbackEvent event){
        // Cleared first, so an event without a callback leaves none stored.
        mFullScreenCallback = null;
        VideoViewHolder.FullScreenCallback callback = event.getFullScreenCallback();
        if(null != callback){
            mFullScreenCallback = callback;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoPlayEvent event) {
        // There is at most one current holder. With none stored, a play event only records the new
        // holder and does not start it. A play for the same holder starts it; a play for another
        // holder pauses the current one and records the new one, without starting it. A stop with
        // no holder, or with the same holder, pauses the current one; a stop for any other holder
        // is ignored.
        boolean isPlay = event.isPlay();
        VideoViewHolder videoViewHolder = event.getVideoViewHolder();
        if (null != mVideoViewHolder) {
            if (isPlay) {
                if (mVideoViewHolder.equals(videoViewHolder)) {
                    mVideoViewHolder.startVideoPlay();
                } else {
                    mVideoViewHolder.pauseVideoPlay();
                    mVideoViewHolder = videoViewHolder;
                }
            } else {
                if (null == videoViewHolder) {
                    mVideoViewHolder.pauseVideoPlay();
                } else {
                    if (mVideoViewHolder.equals(videoViewHolder)) {
                        mVideoViewHolder.pauseVideoPlay();
                    }
                }
            }
        } else {
            if (null != videoViewHolder && isPlay) {
                mVideoViewHolder = videoViewHolder;
            }
        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // Order goto and the home action go to tab 0. The exit notification finishes without
        // killing the process. The goods action goes to tab 1.
        if (action.equals("action_order_goto") || action.equals("ACTION_TO_HOME_FRAGMENT")) { // 跳到首页
            // Index 0 is whatever tab comes first in mTabItemInfoList.
            mCurrentTabPosition = 0;
            checkTabNotNullAndSelect();
        } else if (action.equalsIgnoreCase("com.android.u1city.shop.exit.notification")) {
            // Clearing this before finish is what spares the process in onDestroy.
            isMainClose = false;
            finish();
        } else if (action.equalsIgnoreCase("ACTION_TO_GOODS_FRAGMENT")) {
            mCurrentTabPosition = 1;
            checkTabNotNullAndSelect();

        }
    }

    public void exitApp() {
        // For example, a press at 10000 ms with exitTime 0 gives a gap of 10000, which is over
        // 2000, so it shows the toast and sets exitTime to 10000. A press at 11500 gives a gap of
        // 1500 and exits. A press at 12500 would give 2500 and just show the toast again.
        if ((System.currentTimeMillis() - exitTime) > EXIT_APP_DELAY_TIME) {
            ToastUtils.show(this, getString(R.string.click_more_time_to_exit_app));
            exitTime = System.currentTimeMillis();
        } else {
            // Posts a new ExitAppEvent and marks the app as not started.
            EventBus.getDefault().post(new ExitAppEvent());
            App.getContext().setIsAppStart(false);
        }
    }

    /**
     * Returns the recorded position, which may not yet be shown if it was set before the next
     * onResume.
     */
    public int getCurrentTab() {
        return mCurrentTabPosition;
    }

    public void checkTabNotNullAndSelect() {
        // getTabAt returns null for an index outside the tab range, so a stale position does
        // nothing here. Selecting a different tab runs the selection listener.
        TabLayout.Tab tabAt = mTlMain.getTabAt(mCurrentTabPosition);
        if (null != tabAt) {
            tabAt.select();
        }
    }

    private void watchPhyVolume() {
        // Does nothing while no video holder is recorded.
        if (null != mVideoViewHolder) {
            mVideoViewHolder.changeVoice();
        }
    }
}
