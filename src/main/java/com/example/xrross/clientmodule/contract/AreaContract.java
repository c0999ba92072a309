/*
 * Pairs the area-selection view with its presenter in the MVP layout: the presenter loads areas
 * and submits a client, and the view renders areas or messages.
 */
package com.example.xrross.clientmodule.contract;

import com.example.xrross.bean.AreaBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class AreaContract {

    /**
     * View2 is bound to an AppCompatActivity through MvpView's type parameter.
     */
    public interface View2 extends MvpView<androidx.appcompat.app.AppCompatActivity> {
        /**
         * show areas
         */
        void showAreas(List<AreaBean> areaTemps);

        /**
         * show loading error
         */
        void showError(String msg);

        void showWarning(String msg);

        void clearAreas();
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter {
        void loadAreas(int areaId);

        void submitClient(int areaId, String name, int industry, String mobile, String address, String contact, String remark);
    }
}
