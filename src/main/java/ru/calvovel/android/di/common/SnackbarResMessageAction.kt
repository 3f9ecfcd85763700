/*
 * Activity callback that shows a snackbar from a string resource, and only on MainActivity.
 */
package ru.calvovel.android.di.common

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import ru.calvovel.android.ui.activities.MainActivity

class SnackbarResMessageAction(private val messageResId: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (activity is MainActivity) {
            // launchWhenStarted holds the call until the activity is at least started.
            activity.lifecycleScope.launchWhenStarted {
                activity.showSnackbarMessage(messageResId)
            }
        }
    }
}
