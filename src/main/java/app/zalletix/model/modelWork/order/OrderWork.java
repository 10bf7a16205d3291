/*
 * Turns order-detail requests to ApiClient into RxJava Observables. Each subscription sends one
 * request, and its ResponseCallback either emits a value and completes or ends the stream with a
 * Throwable. Two methods parse the answer into a bean, one picks the first order from a list, and
 * the other three emit the raw ResponseData for the caller to read. On failure every method runs
 * the superclass handling first and only then signals the error, using either the answer's data or
 * its message as the text.
 */
package app.zalletix.model.modelWork.order;

import android.content.Context;

import app.zalletix.api.ApiClient;
import app.zalletix.contract.order.orderDetail.OrderDetailNewContract;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;

import com.u1city.androidframe.common.collection.ListUtils;
import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseCallback;
import com.u1city.module.common.ResponseData;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class OrderWork implements OrderDetailNewContract.Work {

    @Override
    public Observable<OrderBean> getOrderDetailByOrderId(final Context mContext, final String orderId, final String businessId) {
        return Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(final Subscriber<? super OrderBean> subscriber) {
                ApiClient.getInstance().getOrderDetail(orderId, businessId, new ResponseCallback(mContext, false,false) {
                    @Override
                    public void onResult(ResponseData state) throws Exception {
                        // The orders come from the orderList key rather than the whole result,
                        // parsed as a list of OrderBean.
                        List<OrderBean> orders =
                            JsonHelper.getInstance().listFromJson(state.getStringValue("orderList"), OrderBean.class);
                        // Only the first order is emitted; with an empty list nothing is emitted
                        // but the stream still completes, so subscribers must handle completion
                        // with no value.
                        if (!ListUtils.isEmpty(orders)) {
                            subscriber.onNext(orders.get(0));
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // Errors here are plain Throwables whose message is the status code as
                        // text; for example, 500 gives "500".
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData state) {
                        // The superclass handling runs before the stream ends, and the error text
                        // is the string form of the answer's data, not its message.
                        super.onFailure(state);
                        subscriber.onError(new Throwable(state.getData().toString()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<ResponseData> getScanPurchaseCodeByOrderId(Context mContext, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<ResponseData>() {
            @Override
            public void call(final Subscriber<? super ResponseData> subscriber) {
                ApiClient.getInstance().getScanPurchaseCode(orderId, new ResponseCallback(mContext, false,false) {
                    @Override
                    public void onResult(ResponseData state) throws Exception {
                        // The full ResponseData is emitted unparsed, so the caller picks the
                        // fields it needs.
                        subscriber.onNext(state);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData state) {
                        super.onFailure(state);
                        subscriber.onError(new Throwable(state.getData().toString()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<GuideBean> getGuiderInfoByGuiderId(final Context mContext, final String guiderId, final String customerId
            , final String businessId, final String storeId) {
        return Observable.create(new Observable.OnSubscribe<GuideBean>() {
            @Override
            public void call(final Subscriber<? super GuideBean> subscriber) {
                // All four ids are forwarded in order, and the answer's whole result JSON is
                // mapped onto GuideBean.
                ApiClient.getInstance().getGuiderInfo(guiderId, customerId, businessId, storeId, new ResponseCallback(mContext, false,false) {
                    @Override
                    public void onResult(ResponseData state) throws Exception {
                        GuideBean content = JsonHelper.getInstance().fromJson(state.getResultJson(), GuideBean.class);
                        subscriber.onNext(content);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData state) {
                        super.onFailure(state);
                        // Unlike the order-detail request, a failure here reports the answer's
                        // message.
                        subscriber.onError(new Throwable(state.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<RefundAccountBean> getNewCustomerRefundAccount(Context mContext, final String customerId, final int userChooseBankAccount
            , final String alipayAccount, final String alipayUserName) {
        return Observable.create(new Observable.OnSubscribe<RefundAccountBean>() {
            @Override
            public void call(final Subscriber<? super RefundAccountBean> subscriber) {
                // The bank-account choice and the Alipay account and name are forwarded unchanged
                // to the refund-account request.
                ApiClient.getInstance().getRefundAccount(customerId, userChooseBankAccount, alipayAccount, alipayUserName, new ResponseCallback(mContext, false,false) {
                    @Override
                    public void onResult(ResponseData state) throws Exception {
                        // One RefundAccountBean is parsed from the whole result and emitted before
                        // completion.
                        RefundAccountBean refundAccount = JsonHelper.getInstance().fromJson(state.getResultJson(), RefundAccountBean.class);
                        subscriber.onNext(refundAccount);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData state) {
                        super.onFailure(state);
                        subscriber.onError(new Throwable(state.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<ResponseData> submitCancleOrder(Context mContext, final int cancelOrderReasonId, final String cancelOrderReason) {
        return Observable.create(new Observable.OnSubscribe<ResponseData>() {
            @Override
            public void call(final Subscriber<? super ResponseData> subscriber) {
                // Only the reason id and the reason text are sent with this request.
                ApiClient.getInstance().submitCancelOrder(cancelOrderReasonId, cancelOrderReason, new ResponseCallback(mContext, false,false) {
                    @Override
                    public void onResult(ResponseData state) throws Exception {
                        // The raw answer is emitted so the caller can inspect it.
                        subscriber.onNext(state);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData state) {
                        super.onFailure(state);
                        // As in the order-detail request, the error text is the string form of the
                        // answer's data.
                        subscriber.onError(new Throwable(state.getData().toString()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<ResponseData> submitOrderConfirmReceipt(Context mContext, final String orderId, final String storeId) {
        return Observable.create(new Observable.OnSubscribe<ResponseData>() {
            @Override
            public void call(final Subscriber<? super ResponseData> subscriber) {
                // Confirming receipt sends the order id together with the store id.
                ApiClient.getInstance().submitConfirmReceipt(orderId, storeId, new ResponseCallback(mContext,false,false) {
                    @Override
                    public void onResult(ResponseData state) throws Exception {
                        subscriber.onNext(state);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData state) {
                        super.onFailure(state);
                        // The failure text is the answer's message, sent after the superclass has
                        // handled the failure.
                        subscriber.onError(new Throwable(state.getMessage()));
                    }
                });
            }
        });
    }
}
