/*
 * Callback that receives either the saved result or the failure.
 */
package ru.calvovel.android.db.dao;

public interface OnSaveListener<T> {

    void onSaveSuccess(T result);

    void onSaveFailure(Throwable exception);
}
