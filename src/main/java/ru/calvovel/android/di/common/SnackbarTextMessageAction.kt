/*
 * Activity callback that shows a text snackbar, and only on MainActivity.
 */
package ru.calvovel.android.di.common

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import ru.calvovel.android.ui.activities.MainActivity

class SnackbarTextMessageAction(private val message: String) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (activity is MainActivity) {
            // The block waits until the activity's lifecycle reaches started.
            activity.lifecycleScope.launchWhenStarted {
                activity.showSnackbarMessage(message)
            }
        }
    }
}
