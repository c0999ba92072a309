/*
 * Declares the MVP pair for a single business order. The view interface holds callbacks for order
 * detail, confirmation, pay-link creation and WeChat pay parameters, plus two error channels; the
 * presenter interface is an empty marker.
 */
package com.example.xrross.BusinessOrderModule.contract;

import com.example.xrross.bean.BusinessOrderDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.base.MvpView;

public class BusinessOrderContract {


    public interface BusinessOrderView extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        void onOrderDetailLoaded(BusinessOrderDetailBean detailBean);

        void onOrderConfirmed();

        void onOrderCreated(String payLink);

        void onWeChatPayLoaded(WeChatBean weChatBean);

        void onError(String msg);

        /**
         * Kept apart from onError so the presenter can route transport failures of detail loading
         * and confirmation separately.
         */
        void onConfirmError(String msg);
    }

    public interface BusinessOrderPresenter extends Presenter {
    }

}
