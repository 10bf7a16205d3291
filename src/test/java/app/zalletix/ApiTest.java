/*
 * Checks the request layer against StubShop under Robolectric. Each test starts with a reset,
 * logged-in StubShop and fires one call. It then waits until a callback or subscriber fills the
 * got slot. Last, it checks what the server received or what message the error carried.
 */
package app.zalletix;

import static org.junit.Assert.assertEquals;

import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.ResponseData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.api.ApiClient;
import app.zalletix.presenter.customer.MyWalletModel;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * Null until some answer arrives, which is what the StubShop.await conditions test for.
     */
    private final Object[] got = new Object[1];

    @Before
    public void setUp() {
        StubShop.start();
        StubShop.reset();
        StubShop.login();
    }

    @Test
    public void parametersArriveAtServer() {
        ApiClient.getInstance().getCouponList("1024", "1", "2", "7", null, "商品 & 9", callback());
        StubShop.await(() -> got[0] != null);
        // The null fifth argument must arrive as an empty storeId. "商品 & 9" must arrive whole, so
        // the space and ampersand are encoded and do not split the form.
        Map<String, String> expected = new HashMap<>();
        expected.put("customerId", "1024");
        expected.put("status", "1");
        expected.put("pageIndex", "2");
        expected.put("categoryId", "7");
        expected.put("storeId", "");
        expected.put("goodsId", "商品 & 9");
        assertEquals(expected, StubShop.request("getCouponList"));
    }

    @Test
    public void failureCodeReachesOnFailureWithMessage() {
        // A "002" envelope must turn into an observable error that carries the server's message.
        StubShop.answer("getCustomerWallet", StubShop.envelope("002", "店铺已切换"));
        new MyWalletModel().getCustomerWallet(null, "1024").subscribe(b -> { }, e -> got[0] = e.getMessage());
        StubShop.await(() -> got[0] != null);
        assertEquals("店铺已切换", got[0]);
    }

    /**
     * Records which path ran: a bare code for onResult, and a "failure " or "error " prefix for
     * the other two.
     */
    private RequestCallback callback() {
        return new RequestCallback(null) {
            @Override
            public void onResult(ResponseData response) {
                got[0] = response.getCode();
            }

            @Override
            public void onFailure(ResponseData response) {
                got[0] = "failure " + response.getCode();
            }

            @Override
            public void onError(int statusCode) {
                got[0] = "error " + statusCode;
            }
        };
    }
}
