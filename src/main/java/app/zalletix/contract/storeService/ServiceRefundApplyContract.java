/*
 * Contract for a store service refund request: loading refund details for a new application or an
 * existing bill, then submitting a new or modified application. Work calls report through a
 * RequestCallback. Presenter methods take the same arguments without it, and the View learns of
 * loaded details or a successful submit.
 */
package app.zalletix.contract.storeService;

import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;

import com.u1city.module.common.RequestCallback;

public class ServiceRefundApplyContract {
    public interface View {

        void submitRefundSuccess();

        void showRefundInfo(ServiceRefundInfoBean serviceRefundInfoBean);

    }


    public interface Work {

        void getServiceRefundInfoByOrderId(String orderId, String customerId, RequestCallback handler);

        /**
         * Loads by bill id alone, for editing a refund that already exists, whereas the
         * order-based call is used to start a new one.
         */
        void getServiceRefundInfoByMoneyId(String billId, RequestCallback handler);

        /**
         * All values, including the amount and the image count, travel as strings. Images are
         * passed as zipImage, with their count in zipCount.
         */
        void submitApplyServiceRefund(String orderId, String userId, String refundMoney, String billId, String
                refundReason, String refundDesc, String zipImage, String zipCount, String customerId, RequestCallback handler);

        /**
         * Takes the same fields as the apply call minus userId, with billId placed second to
         * identify the refund being changed.
         */
        void submitModifyServiceRefund(String orderId, String billId, String refundMoney, String refundReason, String
                refundDesc, String zipImage, String zipCount, String customerId, RequestCallback handler);


    }

    public interface Presenter {


        /**
         * 获取服务信息，提交退款
         *
         * @param orderId
         * @param customerId
         */
        void getServiceRefundInfoByOrderId(String orderId, String customerId);

        /**
         * 申请页面，修改操作
         * @param billId
         */
        void getServiceRefundInfoByMoneyId(String billId);

        /**
         *
         * @param orderId
         * @param userId
         * @param refundMoney
         * @param billId
         * @param refundReason
         * @param refundDesc
         * @param zipImage
         * @param zipCount
         * @param customerId
         */
        void submitApplyServiceRefund(String orderId, String userId, String refundMoney, String billId, String
                refundReason, String refundDesc, String zipImage, String zipCount, String customerId);

        /**
         *
         * @param orderId
         * @param billId
         * @param refundMoney
         * @param refundReason
         * @param refundDesc
         * @param zipImage
         * @param zipCount
         * @param customerId
         */
        void submitModifyServiceRefund(String orderId, String billId, String refundMoney, String refundReason, String
                refundDesc, String zipImage, String zipCount, String customerId);
    }
}
