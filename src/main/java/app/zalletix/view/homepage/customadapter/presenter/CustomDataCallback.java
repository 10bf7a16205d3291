/*
 * Receives at most one result per parseData call: the module list, or requestError when the JSON
 * would not parse.
 */
package app.zalletix.view.homepage.customadapter.presenter;

import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import java.util.List;

/**
 * Receives the modules CustomAdapterPresenter parsed.
 */
public interface CustomDataCallback {
    void requestSuccess(List<BaseDataBean> dataList);

    void requestError();
}
