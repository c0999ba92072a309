package com.example.xrross.accountModule.contract;

import android.content.Context;

import com.example.xrross.accountModule.bean.SubAccountEntity;
import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

import java.util.List;

public class SubAccountContract {
    public interface SubAccountPresenter extends Presenter {
        void loadBillList(Context context, boolean isLoadMore, int userType, int pageSize, int partnerType);

        void loadBills(Context context, int userType, int partType);

        void loadBillsByKey(Context context, int userType, String verifyCode, int partType);

        void saveBill(Context context, int userType, String userName, String userPhone, String merchant, int partType);
    }
    public interface SubAccountView extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        void showError(String error);
        void showMessage(String msg);
        void showSuccess(String message);
        void showWarning(String message);

        /**
         * isHaveMore comes with each page, so the view can decide whether to offer loading more.
         */
        void showSubAccounts(List<SubAccountEntity> subAccounts,boolean isHaveMore);
    }
}
