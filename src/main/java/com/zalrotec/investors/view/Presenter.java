/*
 * Contract for a presenter that is attached to a view of type T and later detached.
 */
package com.zalrotec.investors.view;

public interface Presenter<T> {
    void attachView(T view);

    void detachView();
}
