package app.zalletix.view.pay.scanPay;

import android.os.Bundle;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.module.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Shows the paid scan payment handed over as "payment".
 */
public class ScanPaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_simple_list, 0);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.simple_title)).setText(R.string.scan_pay_success);
        StringBuilder text = new StringBuilder();
        try {
            JSONObject payment = new JSONObject(getIntent().getStringExtra("payment"));
            for (Iterator<String> keys = payment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                text.append(key).append(": ").append(payment.opt(key)).append('\n');
            }
        } catch (JSONException | NullPointerException e) {
            text.append(getIntent().getStringExtra("payment"));
        }
        ((TextView) findViewById(R.id.simple_text)).setText(text);
    }

    @Override
    public void initData() {
    }
}
