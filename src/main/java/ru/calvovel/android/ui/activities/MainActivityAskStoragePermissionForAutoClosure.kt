/*
 * Handles a storage permission result for the main activity: a grant shows a confirmation
 * snackbar, and a denial is silently ignored.
 */
package ru.calvovel.android.ui.activities

import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.activity.PermissionActivity

class MainActivityAskStoragePermissionForAutoClosure(
    private val activity: MainActivity
) : PermissionActivity.PermissionHandler{
    override fun onPermissionGranted() {
        activity.showSnackbarMessage(R.string.android_auto_storage_permission_granted)
    }
    override fun onPermissionDenied() {}
}
