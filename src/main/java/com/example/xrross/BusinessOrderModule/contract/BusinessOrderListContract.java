/*
 * Declares the MVP pair for the business order list screen: view callbacks for the list, the
 * investment-order request and errors, plus an empty presenter marker.
 */
package com.example.xrross.BusinessOrderModule.contract;

import com.example.xrross.bean.BusinessOrderBean;
import com.zenritia.commonmodule.base.Presenter;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public class BusinessOrderListContract {

    public interface BusinessOrderListView extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        /**
         * forceRefresh is the flag the caller passed to the load request, echoed back unchanged.
         */
        void onBusinessOrdersLoaded(List<BusinessOrderBean> orders, boolean forceRefresh);

        void onLoadError(String msg);

        void onInvestmentOrdersLoaded();

        void onError(String msg);
    }

    public interface BusinessOrderListPresenter extends Presenter {
    }

}
