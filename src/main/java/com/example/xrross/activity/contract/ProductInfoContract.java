/*
 * Declares a View2 that receives one ProductInfoBean, a message or an error, and a Presenter whose
 * only call, loadProductInfo, takes a code string.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.ProductInfoBean;
import com.zenritia.commonmodule.base.MvpView;

public class ProductInfoContract {
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showProductInfo(ProductInfoBean productInfoBean);

        void showError(String message);

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadProductInfo(String code);
    }
}
