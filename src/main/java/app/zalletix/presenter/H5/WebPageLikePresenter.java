/*
 * Sends a like or unlike request for the page shown in U1CityWebViewActivity. On success it flips
 * the page bean's store flag and tells the activity to update its like state. toggleLike runs only
 * for a logged-in user, and only when DoubleClickChecker does not report a repeat, so rapid taps
 * send one request.
 */
package app.zalletix.presenter.H5;

import android.net.Uri;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;

import com.u1city.androidframe.common.click.DoubleClickChecker;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

public class WebPageLikePresenter {
    private U1CityWebViewActivity webViewActivity;
    /**
     * Shared across calls, so a second toggle that comes too soon after the first is dropped.
     */
    private DoubleClickChecker requestGuard = new DoubleClickChecker();

    public WebPageLikePresenter(U1CityWebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    /**
     * 收藏/取消收藏当前页面
     */
    public void toggleLike(final WebPageBean webPageBean) {
        if (AppContext.isLogin() && !requestGuard.isDoubleClick()) {
            int customerId = AppContext.userInfo.getCustomerId();
            int targetId = NumberUtils.toInt(webPageBean.getId());
            // The request type reflects the current state: 0 when the bean is already marked as
            // stored, 1 otherwise.
            int type = webPageBean.isStore() ? 0 : 1;

            String seekUrl = webPageBean.getWebPageUrl();
            try {
                Uri uri = Uri.parse(seekUrl);
                String storeId = uri.getQueryParameter("storeId");
                NumberUtils.toInt(storeId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ApiClient.getInstance().likeWebPage(customerId, targetId, type, new StandardCallback(webViewActivity) {
                @Override
                public void onResult(ResponseData responseData) throws Exception {
                    // The flag is flipped only after the server answers, so a request that does
                    // not succeed leaves the bean and the activity's like state unchanged.
                    webPageBean.setStore(!webPageBean.isStore());
                    webViewActivity.updateLike(webPageBean.isStore());
                }

                @Override
                public void onError(int statusCode) {

                }
            });

        }
    }
}
