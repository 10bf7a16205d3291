package app.zalletix.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppContext;

import com.google.gson.Gson;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;

/**
 * Base of the minimal screens for presenters (layout activity_simple_list, title from the manifest
 * label): what the presenter hands over is added to the text as JSON; buttons and inputs go below.
 * A button's id is its label, and its clicks reach onClick.
 */
public abstract class TextScreenActivity extends BaseActivity implements BaseView, View.OnClickListener {
    protected TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_simple_list, 0);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.simple_title)).setText(getTitle());
        text = (TextView) findViewById(R.id.simple_text);
    }

    /** Adds a line: a String as it is, anything else as JSON. */
    protected void show(Object o) {
        text.append((o instanceof String ? o : new Gson().toJson(o)) + "\n");
    }

    protected void show(int label, String message) {
        show(getString(label) + " " + message);
    }

    protected Button button(int label) {
        Button b = new Button(this);
        b.setId(label);
        b.setText(label);
        b.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.simple_buttons)).addView(b);
        return b;
    }

    protected EditText input(int hint) {
        EditText e = new EditText(this);
        e.setHint(hint);
        ((LinearLayout) findViewById(R.id.simple_buttons)).addView(e);
        return e;
    }

    /** A string extra, "" when missing. */
    protected String extra(String name) {
        return StringUtils.nullToEmpty(getIntent().getStringExtra(name));
    }

    /** Extra "shopId", else the user's store. */
    protected String shopId() {
        String shopId = extra("shopId");
        return shopId.isEmpty() ? AppContext.userInfo.getStoreId() : shopId;
    }

    protected String customerId() {
        return String.valueOf(AppContext.userInfo.getCustomerId());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public BaseActivity getAppContext() {
        return this;
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        show(msg);
    }
}
