/*
 * Holds only a callback interface, with an int status on success and a bare failure.
 */
package app.zalletix.core;

/**
 * Taobao authorisation.
 */
public class TBaoAuthUtil {

    public interface TAuthCallBack {
        void onSucess(int openAppStatus);

        void onFailure();
    }
}
