/*
 * Builds the view for one custom page module from its style number and its banner entries. The
 * module's data list is parsed from JSON into BannerAdBean objects once. The style then picks
 * either a BannerView or one of the BannerFactory builders, passing the height and, for some
 * styles, the width parsed as an int. Styles without a case, and style 0 with no entries, get the
 * placeholder from createUnknownView.
 */
package app.zalletix.presenter.modular;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.zalletix.R;
import app.zalletix.model.javabean.customizedView.CustomModularBean;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.customizedView.BannerView;
import app.zalletix.view.homepage.customadapter.adapter.viewholder.UnknowTypeHolder;

import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.utils.json.JsonHelper;

import java.util.List;

public class ModularViewFactory {

    /**
     * 根据模块样式创建模块视图，未知样式返回占位视图
     */
    public static View createModularView(Context context, CustomModularBean modular) {
        List<BannerAdBean> bannerAdBeans = JsonHelper.getInstance()
                .listFromJson(modular.getModularDataList(), BannerAdBean.class);

        View modularView;

        switch (modular.getModularStyle()) {
            case 1:
            case 2:
            case 3:
                // Styles 1 to 3 share BannerView, which receives the style number to tell them
                // apart. The context is cast to Activity, so a non-activity context fails here.
                BannerView bannerView = new BannerView(context);
                bannerView.setBannerData((Activity) context, modular.getModularStyle(),
                        bannerAdBeans, modular.getModularHeight());
                modularView = bannerView;
                break;
            case 5:
                modularView = BannerFactory.getInstance(context).createMultiBanner(context, modular.getModularHeight(),
                        bannerAdBeans, modular.getModularStyle());
                break;
            case 4:
                // Style 4 also needs the module width; like styles 6 and 7, it converts the width
                // string with NumberUtils.toInt.
                modularView = BannerFactory.getInstance(context).createGridBanner(context,
                        modular.getModularHeight(),
                        NumberUtils.toInt(modular.getModularWidth()),
                        bannerAdBeans);
                break;
            // Style 0 shows only the first entry; an empty list gives the placeholder.
            case 0:
                modularView = bannerAdBeans.isEmpty() ? createUnknownView(context) : BannerFactory.getInstance(context).createSingleBanner(context,
                        modular.getModularHeight(),
                        bannerAdBeans.get(0));
                break;
            case 6:
                // Styles 6 and 8 use static BannerFactory methods, while the other factory styles
                // go through getInstance(context).
                modularView = BannerFactory.createBannerWithWidth(context,
                        NumberUtils.toInt(modular.getModularWidth()),
                        modular.getModularHeight(),
                        bannerAdBeans,
                        modular.getModularStyle());
                break;
            case 7:
                modularView = BannerFactory.getInstance(context).createSlideBanner(context,
                        NumberUtils.toInt(modular.getModularWidth()),
                        modular.getModularHeight(),
                        bannerAdBeans);
                break;
            case 8:
                modularView = BannerFactory.createSimpleBanner(context, modular.getModularHeight(), bannerAdBeans);
                break;
            default:
                modularView = createUnknownView(context);
                break;
        }

        return modularView;
    }

    /**
     * Inflates the placeholder layout without a parent and lets UnknowTypeHolder build the final
     * view. Like styles 1 to 3, it casts the context to Activity.
     */
    static View createUnknownView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_modular_unknow, null);
        UnknowTypeHolder unknowTypeHolder = new UnknowTypeHolder(view, (Activity) context);
        return unknowTypeHolder.build();
    }
}
