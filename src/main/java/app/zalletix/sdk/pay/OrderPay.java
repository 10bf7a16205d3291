/*
 * Pays by calling PayStub.pay on the order number, toasts the paid or unpaid string, then hands
 * the same result to the listener if one is set. All of this happens within the pay call, in that
 * order.
 */
package app.zalletix.sdk.pay;

import android.content.Context;
import android.widget.Toast;

import app.zalletix.R;
import paystub.PayStub;

/**
 * Pays orders through the payment SDK (here its stand-in, which answers unpaid) and shows the
 * result.
 */
public class OrderPay {
    public interface OnPayListener {
        void onPayResult(boolean paid);
    }

    private Context context;

    public OrderPay(Context context) {
        this.context = context;
    }

    public void pay(int customerId, int payChannel, int sourceType, String orderNo, int businessType,
                    String couponId, String remark, OnPayListener listener) {
        boolean paid = PayStub.pay(orderNo);
        Toast.makeText(context, paid ? R.string.pay_paid : R.string.pay_unpaid, Toast.LENGTH_SHORT).show();
        // A null listener is allowed; the toast still shows.
        if (listener != null) {
            listener.onPayResult(paid);
        }
    }
}
