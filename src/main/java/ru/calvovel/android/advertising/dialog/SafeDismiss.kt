package ru.calvovel.android.advertising.dialog

import androidx.fragment.app.DialogFragment

/**
 * Dismisses the dialog only while it is attached, and without the saved-state check, so a tap
 * arriving after the host saved its state or after detach does not throw.
 */
internal fun DialogFragment.safeDismiss() {
    if (isAdded) dismissAllowingStateLoss()
}
