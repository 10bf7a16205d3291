/*
 * Books a store service from typed fields. Three buttons share the same inputs: one checks the
 * chosen date and time range, one lists the people for the date and start time, and one submits
 * the order. Each presenter answer is shown as text. A server message for a shop switch, an
 * existing booking, a full slot or an unpaid order is shown under its own label, and a successful
 * order also opens the success screen.
 */
package app.zalletix.view.storeService;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.zalletix.R;
import app.zalletix.contract.storeService.ServiceSubmitOrderContract;
import app.zalletix.core.AppContext;
import app.zalletix.model.javabean.storeService.ServiceOrderBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.presenter.storeService.ServiceSubmitOrderPresenter;
import app.zalletix.view.TextScreenActivity;

import com.u1city.module.common.ResponseData;

/** Booking a service: check the slot, list the people, submit; extras "sId", "shopId" (default the user's store). */
public class ServiceSubmitOrderActivity extends TextScreenActivity implements ServiceSubmitOrderContract.View {
    private ServiceSubmitOrderPresenter presenter;
    private EditText date;
    /**
     * Start and end of the time slot as typed. Both go to the check and the submit, but only begin
     * goes to the people list.
     */
    private EditText begin;
    private EditText end;
    /**
     * Pre-filled with 1.
     */
    private EditText number;
    /**
     * Nothing on this screen fills this from the people list; it is sent as typed.
     */
    private EditText peopleId;
    private EditText remark;
    private EditText contact;

    @Override
    public void initData() {
        // Created and attached here, and every button routes through it.
        presenter = new ServiceSubmitOrderPresenter(this);
        presenter.attachView(this);
        date = input(R.string.service_date);
        begin = input(R.string.service_begin);
        end = input(R.string.service_end);
        number = input(R.string.service_number);
        number.setText("1");
        peopleId = input(R.string.service_person);
        remark = input(R.string.service_remark);
        contact = input(R.string.service_contact);
        button(R.string.service_check);
        button(R.string.service_people);
        // onClick tells the buttons apart by id, with submit as the fallback branch.
        button(R.string.service_submit);
    }

    @Override
    public void onClick(View v) {
        // The fields are read on every tap, so each request uses the current text, and empty
        // fields go out as empty strings.
        String d = date.getText().toString();
        String b = begin.getText().toString();
        String e = end.getText().toString();
        if (v.getId() == R.string.service_check) {
            // The check sends date, begin and end for this service and shop.
            presenter.submitServiceOrderCheck(customerId(), shopId(), extra("sId"), d, b, e);
        } else if (v.getId() == R.string.service_people) {
            // The people list uses the date and start time only.
            presenter.getServicePersonList(customerId(), shopId(), extra("sId"), d, b);
        } else {
            // Submit sends every field as typed plus the user's stored mobile; nothing is
            // validated here.
            presenter.submitOrder(customerId(), shopId(), extra("sId"), d, b, e, number.getText().toString(), peopleId.getText().toString(),
                    remark.getText().toString(), contact.getText().toString(), AppContext.userInfo.getMobile());
        }
    }

    @Override
    public void subscribeResult(ServiceOrderCheckBean orderCheck) {
        show(orderCheck);
    }

    @Override
    public void showServicePersonList(ServicePersonLisBean servicePerson) {
        show(servicePerson);
    }

    @Override
    public void submitOrderSuccess(ServiceOrderBean order) {
        // The order is shown here before the success screen opens with the order's
        // manageAssignedId.
        show(order);
        startActivity(new Intent(this, ServiceSubscribeSuccessActivity.class).putExtra("manageAssignedId", order.getManageAssignedId()));
    }

    @Override
    public void submitOrderFail() {
        show(getString(R.string.service_order_fail));
    }

    @Override
    public void showSwitchShop(ResponseData switchShopBean) {
        // Each of these four answers shows the server's message under its own label.
        show(R.string.service_switch_shop, switchShopBean.getMessage());
    }

    @Override
    public void showPeopleAlreadyReserve(ResponseData response) {
        show(R.string.service_already_booked, response.getMessage());
    }

    @Override
    public void showPeopleNumNotEnough(ResponseData response) {
        show(R.string.service_slot_full, response.getMessage());
    }

    @Override
    public void showWaitPayDialog(ResponseData response) {
        show(R.string.service_wait_pay, response.getMessage());
    }
}
