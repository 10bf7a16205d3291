package app.zalletix.sdk.pay;

import android.content.Context;

import app.zalletix.core.AppContext;

/**
 * Pays a member order (a member card or recharge) the way OrderPay pays a shop order.
 */
public class MemberPay {
    private Context context;

    public MemberPay(Context context) {
        this.context = context;
    }

    public void pay(String orderNo, int sourceType) {
        new OrderPay(context).pay(AppContext.userInfo.getCustomerId(), 1, sourceType, orderNo, 0, "", "", null);
    }
}
