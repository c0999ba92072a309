package com.example.xrross.activity.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.SendGoodsBean;
import com.zenritia.commonmodule.base.MvpView;

/**
 * Description:销售订单发货页面接口
 */
public final class SendGoodsContract {
    /**
     * One SendGoodsBean per call, plus message, error and reset callbacks. The Presenter loads
     * and sends the shipment.
     */
    public interface View2 extends MvpView<AppCompatActivity> {
        void showMessage(String message);

        void showSendGoods(SendGoodsBean sendGoodsBean);

        void showError(String message);

        void onReset();

    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter {
        void loadSendGoods(String orderId);

        void createSendGoods(int giftId, String customName, String model, String orderNum, String suppler, String barCode, String dayWeight);
    }
}
