/*
 * A callback with no arguments and no result.
 */
package ru.calvovel.android.banner;

public interface BannersCallback {
    void onCallback();
}
