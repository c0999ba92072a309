/*
 * MVP contract for the client-info screen: the presenter loads a client's profile and account, and
 * the view shows a MyClientInfoBean, an AccountBean or a message.
 */
package com.example.xrross.clientmodule.contract;

import android.content.Context;

import com.example.xrross.bean.AccountBean;
import com.example.xrross.clientmodule.bean.MyClientInfoBean;
import com.zenritia.commonmodule.base.MvpView;

public final class ClientInfoContract {
    public interface View2 extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        void showClientInfo(MyClientInfoBean clientInfo);
        void showAccount(AccountBean account);
        void showError(String msg);
        void showWarning(String msg);
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter {
        void loadClientInfo(int id, int clientId);

        /**
         * Only loadAccount takes a Context explicitly; loadClientInfo does not.
         */
        void loadAccount(Context context, int id);
    }
}
