/*
 * MVP contract for the product list: the presenter loads products for an id, and the view shows a
 * ProductEntity list or a warning.
 */
package com.example.xrross.clientmodule.contract;

import com.example.xrross.bean.ProductEntity;
import com.zenritia.commonmodule.base.MvpView;

import java.util.List;

public class ProductContract {
    public interface View2 extends MvpView<androidx.appcompat.app.AppCompatActivity>{
        void showProducts(List<ProductEntity> list);
        void showWarning(String warning);
    }

    public interface Presenter extends com.zenritia.commonmodule.base.Presenter{
        void loadProducts(long id, String page, String pageSize);
    }
}
