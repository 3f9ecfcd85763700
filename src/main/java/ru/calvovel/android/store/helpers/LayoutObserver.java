/*
 * Declares one callback carrying a saved Parcelable layout state and an int position.
 */
package ru.calvovel.android.store.helpers;

import android.os.Parcelable;

public interface LayoutObserver {
    void onLayoutChanged(Parcelable state, int position);
}
