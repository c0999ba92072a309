/*
 * Presenter that turns view requests into ManageRepository calls and sends each outcome back to
 * ManageContract.View2. Every public method follows the same path: check isViewAttached, start one
 * repository request with an anonymous ResultCallback, then on success cast the untyped result to
 * what the matching view method takes and pass it on, while failures go to a view error method.
 * The presenter holds no request state of its own; the only shared state is the repository and the
 * view reference set once in the constructor.
 */
package com.example.xrross.managemodule.presenter;

import android.content.Context;

import com.example.xrross.bean.ModelDetailsEntity;
import com.lzy.okgo.model.HttpParams;
import com.zenritia.commonmodule.base.BasePresenter;
import com.example.xrross.managemodule.callback.ResultCallback;
import com.example.xrross.managemodule.contract.ManageContract;
import com.example.xrross.managemodule.model.ManageRepository;

import java.io.File;
import java.util.List;

public class ManagePresenter extends BasePresenter<ManageContract.View2> implements ManageContract.Presenter {
    private final ManageRepository repository;
    /**
     * Kept alongside the reference BasePresenter receives so callbacks can call View2 methods
     * directly; it is never cleared here, so callbacks reach this same view even if it detaches
     * after a request starts.
     */
    private ManageContract.View2 view;

    public ManagePresenter(ManageContract.View2 view) {
        super(view);
        // Each presenter owns its own repository instance; nothing in this class shares it.
        this.repository = new ManageRepository();
        this.view = view;
    }

    @Override
    public void fetchNotice(Context context, HttpParams params) {
        // The attachment check runs only when the request starts; if the view is not attached, no
        // request is sent and this call produces no callback.
        if (isViewAttached()) {
            repository.submitForm(context, params, new ResultCallback() {
                @Override
                public void onSuccess(Object resultData) {
                    // The repository must deliver a String here; any other type fails this cast
                    // inside the callback.
                    view.showMessage((String) resultData);
                }

                @Override
                public void onError(String msg) {
                    view.showError(msg);
                }
            });
        }
    }

    @Override
    public void uploadImages(Context context, List<File> files) {
        if (isViewAttached()) {
            repository.uploadFiles(context, files, new ResultCallback() {
                @Override
                public void onSuccess(Object resultData) {
                    // Success is passed through the helper below, so an upload result reaches the
                    // view through showDeleteResult.
                    onDeleteResult((String) resultData);
                }

                @Override
                public void onError(String msg) {
                    view.showError(msg);
                }

                // Plain method on the anonymous callback, not an override; only onSuccess above
                // calls it.
                public void onDeleteResult(String resultData) {
                    view.showDeleteResult(resultData);
                }
            });
        }
    }

    @Override
    public void fetchStatus(Context context, HttpParams params) {
        if (isViewAttached()) {
            repository.addEntry(context, params, new ResultCallback() {
                @Override
                public void onSuccess(Object resultData) {
                    view.showAddResult((String) resultData);
                }

                @Override
                public void onError(String msg) {
                    // Unlike the other methods, a failure here is shown as a warning rather than
                    // an error.
                    view.showWarning(msg);
                }
            });
        }
    }

    @Override
    public void fetchCount(Context context, HttpParams params) {
        if (isViewAttached()) {
            repository.removeEntry(context, params, new ResultCallback() {
                @Override
                public void onSuccess(Object resultData) {
                    view.showUpdateResult((String) resultData);
                }

                @Override
                public void onError(String msg) {
                    view.showError(msg);
                }
            });
        }
    }

    @Override
    public void fetchDetails(Context context, HttpParams params) {
        if (isViewAttached()) {
            repository.loadModelDetails(context, params, new ResultCallback() {
                @Override
                public void onSuccess(Object resultData) {
                    // Here the success payload is not a String, so the repository must return a
                    // ModelDetailsEntity for this cast to hold.
                    view.showDetails((ModelDetailsEntity) resultData);
                }

                @Override
                public void onError(String msg) {
                    view.showError(msg);
                }
            });
        }
    }

    @Override
    public void fetchRemark(Context context, HttpParams params) {
        if (isViewAttached()) {
            repository.updateEntry(context, params, new ResultCallback() {
                @Override
                public void onSuccess(Object resultData) {
                    view.showSaveResult((String) resultData);
                }

                @Override
                public void onError(String msg) {
                    view.showError(msg);
                }
            });
        }
    }

    @Override
    public void fetchProducts(Context context, HttpParams params) {
        if (isViewAttached()) {
            repository.fetchProviders(context, params, new ResultCallback() {
                @Override
                public void onSuccess(Object resultData) {
                    // Raw List cast: element types are not checked here, so whatever the
                    // repository put in the list reaches showProviders as it is.
                    view.showProviders((List) resultData);
                }

                @Override
                public void onError(String msg) {
                    view.showError(msg);
                }
            });
        }
    }

    @Override
    public void fetchLocations(Context context, HttpParams params) {
        if (isViewAttached()) {
            repository.fetchProviderList(context, params, new ResultCallback() {
                @Override
                public void onSuccess(Object resultData) {
                    view.showProviderList((List) resultData);
                }

                @Override
                public void onError(String msg) {
                    view.showError(msg);
                }
            });
        }
    }

    @Override
    public void fetchLocks(Context context, HttpParams params) {
        if (isViewAttached()) {
            repository.fetchProviderOptions(context, params, new ResultCallback() {
                @Override
                public void onSuccess(Object resultData) {
                    view.showSchemeProviders((List) resultData);
                }

                @Override
                public void onError(String msg) {
                    view.showError(msg);
                }
            });
        }
    }
}
