/*
 * Declares the MVP pair for the add-business screen. The view interface holds the callbacks the
 * presenter invokes after loading partner message data or submitting the form, and the presenter
 * interface is an empty marker.
 */
package com.example.xrross.BusinessOrderModule.contract;

import com.example.xrross.bean.AddBusinessMsgBean;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.base.MvpView;

public final class AddBusinessContract {

    public interface AddBusinessView extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        void onMerchantsLoaded();

        void onAddBusinessSuccess(AddBusinessMsgBean msgBean);

        void onLoadError(String msg);

        void onSubmitError(String msg);
    }

    public interface AddBusinessPresenter extends Presenter {
    }
}
