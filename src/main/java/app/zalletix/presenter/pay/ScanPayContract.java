package app.zalletix.presenter.pay;

import app.zalletix.model.javabean.pay.ScanPayCodeBean;

import com.u1city.androidframe.framework.v1.support.MvpView;

/**
 * Scan-to-pay code screen: the shop's scan-pay state decides which panel the view shows.
 */
public interface ScanPayContract {
    interface View extends MvpView {
        void showPayCode(ScanPayCodeBean bean);

        void showCustomerNoOpen();

        void showSellerNoOpen();

        void unBindMachine();

        void setCheckCode(String msg);

        void bindMachineSuccess();

        void bindMachineErroe();

        void cannelScanPaySuccess();

        void paySuccess(String response);
    }
}
