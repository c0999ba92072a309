/*
 * Binds a settings view to the base presenter and creates a PlaceholderApi model at construction.
 * It defines no request methods, so the view receives no callbacks from here.
 */
package com.example.xrross.accountModule.presenter;

import com.example.xrross.accountModule.contract.SettingsContract;
import com.example.xrross.accountModule.partner.PlaceholderApi;
import com.zenritia.commonmodule.base.BasePresenter;

public class ReportPresenter extends BasePresenter<SettingsContract.SettingsView> implements SettingsContract.SettingsPresenter {

    private final PlaceholderApi model;
    private SettingsContract.SettingsView view;

    public ReportPresenter(SettingsContract.SettingsView view) {
        super(view);
        this.view = view;
        model = new PlaceholderApi();
    }
}
