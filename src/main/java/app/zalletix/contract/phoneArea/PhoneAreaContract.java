/*
 * Contract for loading international phone area codes, with a callback-based Work call and a View
 * told of success or failure.
 */
package app.zalletix.contract.phoneArea;

import app.zalletix.model.javabean.PhoneAreaCodeBean;

import com.u1city.module.common.RequestCallback;

public class PhoneAreaContract {
    public interface View {

        /**
         * 国际区号获取成功
         * @param phoneAreaCodeBean
         */
        void getPhoneAreaSuccess(PhoneAreaCodeBean phoneAreaCodeBean);

        /**
         * 国际区号获取失败
         */
        void getPhoneAreaFail();

    }

    public interface Work {

        /**
         *获取国际区号
         */

        void getPhoneArea(String tag, RequestCallback handler);

    }
    /**
     * The Presenter takes only the request tag. It supplies the RequestCallback to Work itself and
     * reports to one of the two View methods.
     */
    public interface Presenter {

        /**
         *  获取国际区号
         */
        void getPhoneArea(String tag);
    }
}
