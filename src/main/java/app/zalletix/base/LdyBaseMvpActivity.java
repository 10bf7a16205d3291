/*
 * Gives a screen an attached presenter for its lifetime. In onCreate, views are bound before the
 * presenter is made, and the presenter is attached before onCreateMvp runs, so subclass setup
 * there can use both. onDestroy undoes the attachment. The ImmersionBar is made lazily by
 * getImmersion, and each call to initImmersion replaces it with a new one.
 */
package app.zalletix.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.u1city.androidframe.framework.v1.support.MvpPresenter;
import com.u1city.androidframe.framework.v1.support.MvpView;
import com.u1city.module.base.BaseActivity;

/**
 * Base screen with a presenter: sets the layout, binds views, makes and attaches the presenter,
 * then calls onCreateMvp(). The presenter is detached and destroyed with the screen.
 */
public abstract class LdyBaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity implements MvpView {
    private P presenter;
    private ImmersionBar immersion;

    @NonNull
    public abstract P createPresenter();

    protected abstract int setLayoutResId();

    protected abstract void onCreateMvp();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        // Attached before onCreateMvp, so presenter calls made from the subclass's setup already
        // reach this view.
        presenter.attachView((V) this);
        onCreateMvp();
    }

    @Override
    public void initData() {
    }

    public P getPresenter() {
        // Returns null until onCreate has reached createPresenter.
        return presenter;
    }

    public void initImmersion() {
        immersion = ImmersionBar.with(this);
    }

    public ImmersionBar getImmersion() {
        if (immersion == null) {
            initImmersion();
        }
        return immersion;
    }

    public void setImmersion() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if onCreate never reached createPresenter. The view is detached
        // before the presenter is destroyed.
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
    }
}
