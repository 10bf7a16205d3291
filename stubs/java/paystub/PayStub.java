// Stand-in for the payment SDKs (Alipay / WeChat Pay) the app hands orders to: it takes no money,
// keeps the last order it was given and always answers unpaid.
package paystub;

public final class PayStub {
    public static String lastOrderNo;

    /** Always false: the order stays unpaid. */
    public static boolean pay(String orderNo) {
        lastOrderNo = orderNo;
        return false;
    }
}
