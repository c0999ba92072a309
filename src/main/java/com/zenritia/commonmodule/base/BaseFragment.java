/*
 * Lazy-loading fragment that creates its presenter in onCreate, before any view callbacks, and
 * detaches it in onDestroy.
 */
package com.zenritia.commonmodule.base;

import android.os.Bundle;

public abstract class BaseFragment<P extends Presenter> extends LazyFragment {

    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
    }

    protected abstract P createPresenter();

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    public androidx.fragment.app.FragmentActivity getViewContext() {
        return super.getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
