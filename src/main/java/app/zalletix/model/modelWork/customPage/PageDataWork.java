/*
 * Fetches a custom home page as an Observable and builds it in two stages. First, onResult copies
 * header fields from the answer into a new PageDataBean and hands the raw homeDataList JSON to a
 * CustomAdapterPresenter. The presenter then reports the parsed item list back through this
 * class's CustomDataCallback methods, which finish the stream. Because of that split, the object
 * keeps the bean and the subscriber in fields between the two stages, and every call on the same
 * instance shares those fields.
 */
package app.zalletix.model.modelWork.customPage;

import app.zalletix.api.ApiClient;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.bean.PageDataBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomAdapterPresenter;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.view.homepage.custompage.PageContract;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.ResponseCallback;
import com.u1city.module.common.ResponseData;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PageDataWork implements CustomDataCallback, PageContract.Model {


    /**
     * Created lazily on the first answer, with this object as its callback, and reused for later
     * answers.
     */
    CustomAdapterPresenter presenter;
    /**
     * Holds the subscriber of the answer being parsed, set just before parseData, so
     * requestSuccess and requestError reach the subscription that answer belongs to.
     */
    private Subscriber subscriber;
    /**
     * Page being built; onResult creates it and requestSuccess adds the item list.
     */
    private PageDataBean pageData;

    @Override
    public Observable<PageDataBean> getCustomerHome(final BaseActivity activity, final String templateId, final double latitude
            , final double longitude, final String title, final int pageIndex, final int types, final int customType) {
        return Observable.create(new Observable.OnSubscribe<PageDataBean>() {
            @Override
            public void call(final Subscriber<? super PageDataBean> pageSubscriber) {
                // Numbers are sent as their string forms; for example, latitude 30.25 becomes
                // "30.25" and customType 2 becomes "2".
                ApiClient.getInstance().getCustomerHome(templateId + "", String.valueOf(customType), latitude + "", longitude + "", title, pageIndex, types,
                        new ResponseCallback(activity, true, true) {
                    @Override
                    public void onResult(ResponseData state) throws Exception {
                        String json = state.getStringValue("homeDataList");
                        pageData = new PageDataBean();
                        if (null == presenter){
                            presenter = new CustomAdapterPresenter(activity, PageDataWork.this);
                        }
                        pageData.setTotal(state.getTotal());
                        pageData.setDeliveryTypeId(state.getIntValue("deliveryTypeId")+"");
                        pageData.setIsShowShoppingCart(state.getIntValue("isShowShoppingCart"));
                        pageData.setShareSubTitle(state.getStringValue("shareSubTitle"));
                        pageData.setTitle(state.getStringValue("title"));
                        pageData.setDistance(state.getStringValue("distance"));
                        // the presenter reports the parsed list back through requestSuccess
                        subscriber = pageSubscriber;
                        // parseData must come after subscriber and pageData are set, because its
                        // success or error callback reads both fields.
                        presenter.parseData(json,"0");
                    }

                    @Override
                    public void onError(int statusCode) {
                        pageSubscriber.onError(new Exception(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onFailure(ResponseData state) {
                        pageSubscriber.onError(new Exception(state.getMessage()));
                    }
                });
            }
        });
    }


    @Override
    public void requestSuccess(List<BaseDataBean> dataList) {
        pageData.setData(dataList);
        subscriber.onNext(pageData);
        subscriber.onCompleted();
    }

    @Override
    public void requestError() {
        // A parsing error reaches the subscriber as an exception with a fixed message, carrying no
        // detail from the presenter.
        subscriber.onError(new Exception("服务器开小差了"));
    }
}
