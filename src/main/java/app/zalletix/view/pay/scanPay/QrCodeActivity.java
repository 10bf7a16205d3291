/*
 * Shows the image from the "url" extra in a full-screen ImageView built in code, with no layout
 * file, and closes on a tap anywhere on it.
 */
package app.zalletix.view.pay.scanPay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.module.base.BaseActivity;

/**
 * Shows the QR code image given as "url", full screen; a tap closes it.
 */
public class QrCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The plain onCreate is called here; the content view is the ImageView set next.
        super.onCreate(savedInstanceState);
        ImageView qrCodeIv = new ImageView(this);
        setContentView(qrCodeIv);
        ImageLoader.getInstance().display(getIntent().getStringExtra("url"), qrCodeIv);
        qrCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing more to load, since the image is already requested in onCreate.
     */
    @Override
    public void initData() {
    }
}
