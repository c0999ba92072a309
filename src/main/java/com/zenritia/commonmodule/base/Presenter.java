/*
 * Lets base screens release a presenter's view reference when destroyed.
 */
package com.zenritia.commonmodule.base;

public interface Presenter {
    void detachView();
}
