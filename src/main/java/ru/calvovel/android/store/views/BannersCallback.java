/*
 * Callback that BannersView implements and that its delayed auto-scroll runnable calls.
 */
package ru.calvovel.android.store.views;

public interface BannersCallback {
    void onCallback();
}
