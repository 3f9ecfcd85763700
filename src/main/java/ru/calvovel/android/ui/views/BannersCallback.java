/*
 * Declares a single no-argument callback method for listeners to implement.
 */
package ru.calvovel.android.ui.views;

public interface BannersCallback {

    void onCallback();
}
