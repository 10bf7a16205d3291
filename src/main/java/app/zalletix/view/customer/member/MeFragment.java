/*
 * Builds the member centre tab in load: a group for customer info, a group for the update line and
 * a group of screen entries. When logged in, the customer info request adds lines for name and
 * mobile, then points and balance. Each SCREENS entry becomes a line that starts the activity of
 * that class, labelled from the manifest when a label resource is declared. A
 * VersionUpgradePresenter then checks for a newer version and calls back onUpgrade, which adds a
 * line that starts the download.
 */
package app.zalletix.view.customer.member;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;
import app.zalletix.presenter.VersionUpgradePresenter;
import app.zalletix.view.homepage.newmain.TabFragment;

import com.u1city.androidframe.Component.download.UpdataInfoModel;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.ResponseData;

/**
 * Member centre tab: the customer's info, an entry for each member screen that needs no id (the
 * others open from the screen that leads to them), and a quiet update check whose offered update
 * can be downloaded.
 */
public class MeFragment extends TabFragment implements VersionUpgradePresenter.VersionUpdateListener {
    /**
     * Each entry is a path under app.zalletix.view without the Activity suffix;
     * "customer.MyWallet" names app.zalletix.view.customer.MyWalletActivity and falls back to the
     * label "MyWallet".
     */
    private static final String[] SCREENS = {"customer.AddressDetail", "customer.ChooseCity", "customer.MyWallet",
            "customer.OnlineRecharge", "customer.RechargeCard", "phoneArea.PhoneArea", "phoneArea.PhoneAreaCodeType",
            "integral.IntegralDetail", "integral.IntegralRecord", "integral.IntegralTask", "integral.SignIn",
            "integral.IntegralParadise", "storeService.ServiceCode", "storeService.ServiceOrderList",
            "pay.scanPay.CodeForScanPay"};
    private LinearLayout info;
    private LinearLayout update;
    private VersionUpgradePresenter versionPresenter;

    @Override
    protected void load() {
        info = group();
        update = group();
        if (AppContext.isLogin()) {
            String id = "" + AppContext.userInfo.getCustomerId();
            ApiClient.getInstance().getCustomerInfo(id, id, new RequestCallback(getActivity(), false) {
                @Override
                public void onResult(ResponseData r) {
                    line(info, r.getStringValue("customerName") + "  " + r.getStringValue("mobile"), null);
                    line(info, getString(R.string.main_me_point_balance, r.getStringValue("point"), r.getStringValue("balance")), null);
                }
            });
        }
        LinearLayout entries = group();
        PackageManager pm = getActivity().getPackageManager();
        for (String screen : SCREENS) {
            final ComponentName name = new ComponentName(getActivity(), "app.zalletix.view." + screen + "Activity");
            String label = screen.substring(screen.lastIndexOf('.') + 1);
            try {
                ActivityInfo activityInfo = pm.getActivityInfo(name, 0);
                // labelRes is 0 when the activity declares no label resource, so the class-derived
                // name is kept.
                if (activityInfo.labelRes != 0) {
                    label = getString(activityInfo.labelRes);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // not declared: named by its class
            }
            line(entries, label, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The component is captured per loop pass, so each line opens its own screen.
                    startActivity(new Intent().setComponent(name));
                }
            });
        }
        versionPresenter = new VersionUpgradePresenter(getActivity(), this);
        versionPresenter.checkVersion(true);
    }

    /**
     * Nothing is shown when no update is offered or the check fails.
     */
    @Override
    public void onNormal(boolean isNetworkErr) {
    }

    @Override
    public void onUpgrade(final UpdataInfoModel updataInfoModel) {
        // getString needs the fragment attached to an activity, so a callback arriving after
        // detachment is dropped.
        if (!isAdded()) {
            return;
        }
        // Cleared first so a repeated offer shows a single update line.
        update.removeAllViews();
        line(update, getString(R.string.main_me_update), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionPresenter.downloadUpdate(updataInfoModel);
            }
        });
    }
}
