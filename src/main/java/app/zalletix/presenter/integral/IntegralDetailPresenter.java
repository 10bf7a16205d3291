/*
 * Loads pages of point-detail entries for the signed-in customer and hands each page to the view,
 * keeping the page position in the base presenter. A refresh rewinds the index before the request,
 * and each successful page advances it. Repeated non-refresh calls therefore walk forward one page
 * at a time.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.integral.IntegralDetailBean;

import com.u1city.androidframe.framework.v1.support.impl.BaseMvpPresenter;
import com.u1city.androidframe.rx.RxSchedulers;

import java.util.List;

import rx.functions.Action1;

public class IntegralDetailPresenter extends BaseMvpPresenter<IntegralDetailContract.View> {

    private IntegralDetailContract.Model model;

    public IntegralDetailPresenter(Context context) {
        super(context);
        model = new IntegralDetailModelImpl();
    }

    public void loadPointDetail(final boolean isRefresh, String pointType) {
        if (isRefresh) {
            resetPageIndex();
        }
        // The customer id and page size are turned into strings because the model takes them as
        // text. The page index is read here, after any reset and before subscription.
        model.getPointDetailList(mContext, String.valueOf(AppContext.userInfo.getCustomerId()), pointType, getPageIndex(),
                String.valueOf(getPageSize()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<List<IntegralDetailBean>>() {
                    @Override
                    public void call(List<IntegralDetailBean> pointDetailList) {
                        onSuccess(pointDetailList);
                    }

                    public void onSuccess(List<IntegralDetailBean> pointDetailList) {
                        // The index advances before the view is told, so the next call asks for
                        // the following page. An error leaves the index unchanged, so the next
                        // call asks for the same page again.
                        increasePageIndex();
                        getView().getPointDetailListFinish(isRefresh, pointDetailList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {
                        // The error message, such as a status code's text, is shown as a toast.
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        model = null;
    }
}
