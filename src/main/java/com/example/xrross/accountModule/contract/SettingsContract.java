/*
 * Empty presenter and view marker interfaces for a settings screen; SubAccountListActivity
 * implements SettingsView.
 */
package com.example.xrross.accountModule.contract;

import com.zenritia.commonmodule.base.MvpView;
import com.zenritia.commonmodule.base.Presenter;

public class SettingsContract {
    public interface SettingsPresenter extends Presenter {
    }
    public interface SettingsView extends MvpView<androidx.appcompat.app.AppCompatActivity> {

    }
}
