/*
 * Declares a View2 with message, completion and reset callbacks. Its Presenter loads an order by
 * phone and submits one with orderId, phoneEt, psdEt, yanzhengmaEt, employeeId and position.
 */
package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.zenritia.commonmodule.base.MvpView;

//无参数的mvp
public class CommonContract {
    //通过继承MvpView，不用定义公共业务方法
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void onComplete();

        void onReset();
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void submitOrder(int orderId, String phoneEt, String psdEt, String yanzhengmaEt, String employeeId, int position);

        void loadOrder(String phone);
    }
}
