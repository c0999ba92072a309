/*
 * Keeps its view only through a weak reference taken in the constructor, so getView can return
 * null once the view is collected or detachView has run; callers check isViewAttached first.
 */
package com.zenritia.commonmodule.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends MvpView> implements Presenter {

    protected Reference<V> viewRef;

    public BasePresenter(V view) {
        attachView(view);
    }

    private void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    /**
     * 获取View接口
     *
     * @return MvpView实现类对象
     */
    protected V getView() {
        if (viewRef != null) {
            return viewRef.get();
        }
        return null;
    }

    /**
     * View接口是否已被绑定
     *
     * @return true已被绑定，false未被绑定
     */
    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * A second call does nothing, since the reference is already null.
     */
    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
