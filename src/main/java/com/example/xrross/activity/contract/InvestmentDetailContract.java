/*
 * Declares View2 and Presenter for an investment detail screen. The presenter loads details by
 * code, creates an order by code, and starts a WeChat payment from a key, a code and an amount.
 * The view receives the payment data as a WeChatBean and has both showError and showWarning.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.InvestmentDetailBean;
import com.example.xrross.bean.WeChatBean;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public class InvestmentDetailContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showDetails(List<InvestmentDetailBean> list);

        void showWeChat(WeChatBean weChatBean);

        void showError(String message);

        void showWarning(String message);

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadInvestmentDetails(String code);

        void createInvestmentOrder(String code);

        void payWithWeChat(int key, String code, double amount);
    }
}
