/*
 * Requests wallet data for one customer through MyWalletModel and shows it in the view. Any error
 * message is shown as a toast.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.MyWalletBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyWalletPresenter implements MyWalletContract.Presenter {
    private MyWalletContract.Model model;
    private MyWalletContract.View view;

    public MyWalletPresenter(MyWalletContract.View view) {
        this.view = view;
        // The model is created here rather than injected, so this presenter is tied to
        // MyWalletModel.
        this.model = new MyWalletModel();
    }


    @Override
    public void getCustomerWallet(String customerId) {
        // bindToLifecycle ties the subscription to the view's activity, so results arriving after
        // that activity is destroyed are not delivered. The request runs on io, and the callbacks
        // run on the main thread.
        model.getCustomerWallet(view.getAppContext(),customerId)
                .compose(view.getAppContext().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyWalletBean>() {
                    @Override
                    public void call(MyWalletBean myWalletBean) {
                        view.showMyWalletData(myWalletBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The toast shows either the stringified error code or the server message,
                        // as set in MyWalletModel.
                        view.toast(throwable.getMessage());
                    }
                });
    }
}
