/*
 * Drives the service-code screen by asking ServiceCodeModel for return-eligible codes and tying
 * the request to the view's activity lifecycle. It then applies RxUtils.applySchedulers and routes
 * the result to showData, or the error message to toast.
 */
package app.zalletix.presenter.storeService;

import app.zalletix.model.javabean.storeService.ServiceCodeListBean;
import app.zalletix.utils.RxUtils;

import rx.functions.Action1;

public class ServiceCodePresenter implements ServiceCodeContract.Presenter {

    private ServiceCodeContract.Model model;
    private ServiceCodeContract.View view;

    public ServiceCodePresenter(ServiceCodeContract.View view) {
        this.view = view;
        model = new ServiceCodeModel();
    }

    @Override
    public void getEnableReturnServiceCodeList(String customerId, String shopId) {
        // view.getAppContext() serves both as the model's BaseActivity and as the lifecycle
        // source, so it must be an activity that offers bindToLifecycle. Lifecycle binding is
        // composed before the scheduler transformer.
        model.getEnableReturnServiceCodeList(view.getAppContext(), customerId, shopId)
                .compose(view.getAppContext().bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(new Action1<ServiceCodeListBean>() {
                    @Override
                    public void call(ServiceCodeListBean serviceCodes) {
                        showServiceCodes(serviceCodes);
                    }

                    public void showServiceCodes(ServiceCodeListBean serviceCodes) {
                        view.showData(serviceCodes);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }

                    public void showError(Throwable throwable) {
                        // For transport errors the message is the status code as text, such as
                        // "500", so that string is what the toast shows.
                        view.toast(throwable.getMessage());
                    }
                });
    }
}
