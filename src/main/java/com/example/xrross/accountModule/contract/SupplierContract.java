/*
 * Contract for a supplier list screen: the presenter loads suppliers for a user type, and the view
 * shows the resulting SupplierEntity list or message or error text.
 */
package com.example.xrross.accountModule.contract;

import android.content.Context;

import com.example.xrross.accountModule.bean.SupplierEntity;
import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

import java.util.List;

public class SupplierContract {
    public interface SupplierPresenter extends Presenter {
        void loadSuppliers(Context context, int userType);
    }
    public interface SupplierView extends MvpView<androidx.appcompat.app.AppCompatActivity> {

        void showMessage(String message);
        void showError(String error);
        void showSuppliers(List<SupplierEntity> measureInfos);
    }
}
