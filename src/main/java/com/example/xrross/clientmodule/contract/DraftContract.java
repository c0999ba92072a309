/*
 * MVP contract for the partner-draft screen: the presenter loads and saves a draft and lists the
 * allowed areas, and the view shows a DraftBean, the areas, an empty state or a message.
 */
package com.example.xrross.clientmodule.contract;

import com.example.xrross.bean.AreaBean;
import com.example.xrross.clientmodule.bean.DraftBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public final class DraftContract{
    public interface View2 extends MvpView<androidx.appcompat.app.AppCompatActivity>{
        void showAreas(List<AreaBean> areaTemps);
        void showDraft(DraftBean draft);

        void showEmpty();
        
        void showError(String error);
        void showWarning(String warning);
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadDraft(int clientId);

        /**
         * contactPhone is an int while the other contact fields are Strings; state is the last
         * argument.
         */
        void saveDraft(int storeId, int clientId, String applyType, String name, String time, String address, String contact, int contactPhone, String accountId, String upperId, String lowerId, String desc,int state);

        void loadAreaList(int areaId);
    }
}
