/*
 * Loads area levels for city selection through AreaModel and passes each AreaBean to the attached
 * view's showData. Both load methods cast the context to RxAppCompatActivity for
 * RxTransformers.applySchedulers, so the presenter must be constructed with such an activity.
 * BaseSubscriber receives the view, and the onFail bodies here are empty. Once destroy clears the
 * model, neither load method may be called again.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.model.javabean.customer.AreaBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;

public class ChooseCityPresenter extends BaseMvpPresenter<ChooseCityContract.View> {
    private AreaModel areaModel = new AreaModel();

    public ChooseCityPresenter(Context context) {
        super(context);
    }

    /**
     * 获取所选地区的下一级地区列表
     */
    public void loadChildAreas(int parentId) {
        // A ClassCastException is thrown here if context is not an RxAppCompatActivity. The
        // boolean true is passed through to applySchedulers together with the view.
        areaModel.getAreaChildren(context, parentId)
                .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<AreaBean>(getView()) {
                    @Override
                    public void onSuccess(AreaBean bean) {
                        // getView() must still return the attached view when the result arrives.
                        getView().showData(bean);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                    }
                });
    }

    public void loadAreas() {
        areaModel.getAllAreas(context)
                .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<AreaBean>(getView()) {
                    @Override
                    public void onSuccess(AreaBean bean) {
                        // The full area set goes to the same showData as a single level.
                        getView().showData(bean);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                    }
                });
    }

    @Override
    public void destroy() {
        // After this, both load methods would hit a NullPointerException on areaModel.
        areaModel = null;
    }
}
