/*
 * Defines the MVP contract for the manage module. Presenter declares request methods that each
 * take a Context plus request parameters, or a file list for upload. View2 declares the calls a
 * presenter can make to push lists, details and status text back to a view bound to an
 * AppCompatActivity.
 */
package com.example.xrross.managemodule.contract;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xrross.bean.ModelDetailsEntity;
import com.example.xrross.managemodule.bean.SolutionProvidereEntity;
import com.lzy.okgo.model.HttpParams;
import com.zenritia.commonmodule.base.MvpView;

import java.io.File;
import java.util.List;

public class ManageContract {
    /**
     * Builds on the common module's Presenter base, adding one method per server query.
     */
    public interface Presenter extends com.zenritia.commonmodule.base.Presenter {
        void fetchNotice(Context context, HttpParams params);

        void uploadImages(Context context, List<File> files);

        void fetchStatus(Context context, HttpParams params);

        void fetchCount(Context context, HttpParams params);

        void fetchDetails(Context context, HttpParams params);

        void fetchRemark(Context context, HttpParams params);

        void fetchProducts(Context context, HttpParams params);

        void fetchLocations(Context context, HttpParams params);

        void fetchLocks(Context context, HttpParams params);
    }

    public interface View2 extends MvpView<AppCompatActivity> {
        void showError(String message);
        void showWarning(String message);
        /**
         * showSchemeProviders, showProviders and showProviderList all take the same entity list
         * type, so the method called, not the data, tells the view which list it is getting.
         */
        void showSchemeProviders(List<SolutionProvidereEntity> arrayList);
        void showDetails(ModelDetailsEntity modelDetailsEntity);
        void showProviders(List<SolutionProvidereEntity> arrayList);
        void showProviderList(List<SolutionProvidereEntity> arrayList);
        /**
         * These result methods take ready-made text, which suits the fixed strings
         * ManageRepository passes to onSuccess.
         */
        void showAddResult(String message);
        void showDeleteResult(String message);
        void showUpdateResult(String message);
        void showSaveResult(String message);
        void showMessage(String message);
    }
}
