/*
 * Lists areas as buttons and as text lines, starting from ChooseCityPresenter.loadAreas. A button
 * tap asks the presenter for that area's child areas by id. The view is attached to the presenter
 * before the first load and detached in onDestroy, before the base class teardown.
 */
package app.zalletix.view.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AreaBean;
import app.zalletix.presenter.customer.ChooseCityContract;
import app.zalletix.presenter.customer.ChooseCityPresenter;

import com.u1city.module.base.BaseActivity;

/** Choose city: all areas as buttons; a tap loads that area's children. */
public class ChooseCityActivity extends BaseActivity implements ChooseCityContract.View {
    private ChooseCityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_simple_list, R.string.customer_choose_city);
    }

    @Override
    public void initData() {
        presenter = new ChooseCityPresenter(this);
        presenter.attachView(this);
        presenter.loadAreas();
    }

    @Override
    public void showData(AreaBean bean) {
        StringBuilder names = new StringBuilder();
        LinearLayout buttons = (LinearLayout) findViewById(R.id.simple_buttons);
        // Existing buttons are removed first, so each showData replaces the list instead of adding
        // to it.
        buttons.removeAllViews();
        for (final AreaBean.Area area : bean.getAreaList()) {
            names.append(area.getAreaName()).append('\n');
            Button button = new Button(this);
            button.setText(area.getAreaName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The area is final per loop pass, so each button loads its own area's
                    // children.
                    presenter.loadChildAreas(area.getAreaId());
                }
            });
            buttons.addView(button);
        }
        ((TextView) findViewById(R.id.simple_text)).setText(names.toString().trim());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
