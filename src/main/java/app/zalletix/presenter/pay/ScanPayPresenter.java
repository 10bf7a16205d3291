/*
 * Drives the scan-pay screen. loadScanPayState asks the server for the state and picks one view
 * panel; requestVerificationCode and bindMachine request a check code and bind a device with it;
 * cancelScanPay sends a cancel. Payment detection is a loop: refreshPaymentCode starts it, poll
 * queries the result for polledCode, and pollAgain reposts poll on the main-looper handler after
 * POLL_DELAY while pollingEnabled holds. Every request reads the signed-in customer from
 * AppContext.userInfo, so that must be set before any call.
 */
package app.zalletix.presenter.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.zalletix.api.ApiClient;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;

import com.u1city.androidframe.framework.v1.support.impl.BaseMvpPresenter;
import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseData;
import com.u1city.module.common.StandardCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Scan-pay state, device binding and the payment polling of the shown code.
 */
public class ScanPayPresenter extends BaseMvpPresenter<ScanPayContract.View> {
    /**
     * Milliseconds from one result answer to the next query. A query that answers after time t
     * therefore starts the next one at t plus 2 seconds.
     */
    private static final long POLL_DELAY = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by a paid answer or by setPollingEnabled(false). Both poll and pollAgain check it,
     * so once it is false an answer still in flight schedules nothing more.
     */
    private boolean pollingEnabled;
    /**
     * The code whose result is queried; a different non-empty code from an answer replaces it.
     */
    private String polledCode;

    public ScanPayPresenter(Context context) {
        super(context);
    }

    public void loadScanPayState(String deviceId) {
        ApiClient.getInstance().getScanPayState(AppContext.userInfo.getCustomerId(), deviceId, new StandardCallback(mContext, true, false) {
            @Override
            public void onResult(ResponseData response) throws Exception {
                ScanPayCodeBean bean = JsonHelper.getInstance().fromJson(response.getResult(), ScanPayCodeBean.class);
                // A state that matches none of the four cases leaves the view unchanged.
                switch (bean.getScanPayState()) {
                    case ScanPayCodeBean.STATE_OPEN:
                        getView().showPayCode(bean);
                        break;
                    case ScanPayCodeBean.STATE_CUSTOMER_NOT_OPEN:
                        getView().showCustomerNoOpen();
                        break;
                    case ScanPayCodeBean.STATE_SELLER_NOT_OPEN:
                        getView().showSellerNoOpen();
                        break;
                    case ScanPayCodeBean.STATE_DEVICE_NOT_BOUND:
                        getView().unBindMachine();
                        break;
                }
            }
        });
    }

    public void requestVerificationCode() {
        ApiClient.getInstance().sendScanPayCheckCode(AppContext.userInfo.getCustomerId(), AppContext.userInfo.getMobile(), new StandardCallback(mContext) {
            @Override
            public void onResult(ResponseData response) throws Exception {
                getView().setCheckCode(response.getMessage());
            }
        });
    }

    public void bindMachine(String deviceId, String checkCode) {
        ApiClient.getInstance().bindScanPayDevice(AppContext.userInfo.getCustomerId(), deviceId, checkCode, new StandardCallback(mContext, true, false) {
            @Override
            public void onResult(ResponseData response) throws Exception {
                getView().bindMachineSuccess();
            }

            @Override
            public void onFailure(ResponseData response) {
                getView().bindMachineErroe();
            }
        });
    }

    public void cancelScanPay() {
        ApiClient.getInstance().cancelScanPay(AppContext.userInfo.getCustomerId(), new StandardCallback(mContext, true, false) {
            @Override
            public void onResult(ResponseData response) throws Exception {
                getView().cannelScanPaySuccess();
            }
        });
    }

    /**
     * Polls the payment state of the shown code until it is paid or polling is disabled.
     */
    public void refreshPaymentCode(String paymentCode) {
        // Pending delayed runs are removed before the immediate query, so a waiting repost does
        // not add a second loop.
        polledCode = paymentCode;
        pollingEnabled = true;
        handler.removeCallbacks(poll);
        poll.run();
    }

    /**
     * Disabling also drops a waiting repost. Enabling does not start a query, so polling resumes
     * only through refreshPaymentCode.
     */
    public void setPollingEnabled(boolean enabled) {
        pollingEnabled = enabled;
        if (!enabled) {
            handler.removeCallbacks(poll);
        }
    }

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!pollingEnabled) {
                return;
            }
            ApiClient.getInstance().getScanPayResult(AppContext.userInfo.getCustomerId(), polledCode, new StandardCallback(mContext) {
                @Override
                public void onResult(ResponseData response) throws Exception {
                    // A payState of 1 ends the loop: the flag is cleared before the view is told,
                    // and no repost follows.
                    if (response.getIntValue("payState") == 1) {
                        pollingEnabled = false;
                        getView().paySuccess(response.getResult());
                        return;
                    }
                    String paymentCode = response.getStringValue("paymentCode");
                    // An empty code, or the same code again, keeps polledCode and posts no event.
                    if (!paymentCode.isEmpty() && !paymentCode.equals(polledCode)) {
                        // a renewed code goes to the code screens, which follow ScanPayCodeBean
                        polledCode = paymentCode;
                        EventBus.getDefault().post(JsonHelper.getInstance().fromJson(response.getResult(), ScanPayCodeBean.class));
                    }
                    // Every answer path, failure and error included, reposts through pollAgain, so
                    // a failed query does not stop the loop.
                    pollAgain();
                }

                @Override
                public void onFailure(ResponseData response) {
                    pollAgain();
                }

                @Override
                public void onError(int statusCode) {
                    pollAgain();
                }
            });
        }
    };

    /**
     * Schedules the next poll after POLL_DELAY, but only while polling is still enabled.
     */
    private void pollAgain() {
        if (pollingEnabled) {
            handler.postDelayed(poll, POLL_DELAY);
        }
    }
}
