/*
 * Keeps a view's count and selected index across state saving. They are written to a Parcel after
 * the superclass state, and CREATOR rebuilds instances through the private Parcel constructor.
 */
package ru.calvovel.android.ui.views.dots

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SavedState : View.BaseSavedState {
    var count = 0
    var selectedIndex = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(count)
        out.writeInt(selectedIndex)
    }

    constructor(superState: Parcelable) : super(superState)
    /**
     * Reads the fields in the order writeToParcel wrote them, count first; changing the order on
     * only one side would swap the two values.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        count = parcel.readInt()
        selectedIndex = parcel.readInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
