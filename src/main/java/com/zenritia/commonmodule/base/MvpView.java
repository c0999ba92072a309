package com.zenritia.commonmodule.base;

/**
 * T is the context type. BaseActivity returns itself, and BaseFragment returns its host activity.
 */
public interface MvpView<T> {

    /**
     * 获取上下文对象
     *
     * @return 上下文对象
     */
    T getViewContext();
}
