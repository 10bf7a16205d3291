/*
 * Runs the two-step recharge-card flow for its view. getRechargeableCardInfo fetches the card's
 * details and hands them to view.showCheckRechargeDialog. submitRechargeableCardToAccountBalance
 * credits the card to the balance and reports through view.showRechargeResultSuccess. Both
 * requests run on the IO scheduler, return on the main thread and end with the activity's
 * lifecycle.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.customer.RechargeBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RechargeCardPresenter implements RechargeCardContract.Presenter {
    private RechargeCardContract.Model model;
    private RechargeCardContract.View view;

    /**
     * The model is created here and kept for the presenter's lifetime; the view must be non-null,
     * because both requests call view.getAppContext().
     */
    public RechargeCardPresenter(RechargeCardContract.View view){
        this.view=view;
        model=new RechargeCardModel();
    }
    @Override
    public void getRechargeableCardInfo(String customerId,String cardId,String storeId) {
        model.getRechargeableCardInfo(view.getAppContext(),customerId,cardId,storeId)
                .compose(view.getAppContext().<RechargeBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RechargeBean>() {
                    @Override
                    public void call(RechargeBean rechargeBean) {
                        showData(rechargeBean);
                    }

                    private void showData(RechargeBean rechargeBean) {
                        // The bean is only displayed here; the card is credited only when
                        // submitRechargeableCardToAccountBalance is called separately with the
                        // customer, card and store ids.
                        view.showCheckRechargeDialog(rechargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }

                    private void showError(Throwable throwable) {
                        // A failure in either step surfaces only as a toast of the server message
                        // (of the status code, for a network error).
                        // The view is not told in any other way.
                        view.toast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void submitRechargeableCardToAccountBalance(String customerId, String cardId,String storeId) {
        // Each call subscribes anew, so calling this twice sends two submit requests.
        model.submitRechargeableCardToAccountBalance(view.getAppContext(),customerId,cardId,storeId)
                .compose(view.getAppContext().<RechargeBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RechargeBean>() {
                    @Override
                    public void call(RechargeBean bean) {
                        showData(bean);
                    }

                    private void showData(RechargeBean bean) {
                        view.showRechargeResultSuccess(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }

                    private void showError(Throwable throwable) {
                        view.toast(throwable.getMessage());
                    }
                });
    }
}
