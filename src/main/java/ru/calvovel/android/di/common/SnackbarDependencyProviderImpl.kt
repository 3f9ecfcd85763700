/*
 * Routes snackbar requests to MainActivity through ActivityShownObserver. Plain messages are
 * wrapped in action objects for performAction, while the parse-error snackbar registers a
 * listener.
 */
package ru.calvovel.android.di.common

import android.app.Activity
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.lifecycle.ActivityShownListener
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.ui.activities.MainActivity

class SnackbarDependencyProviderImpl: SnackbarDependencyProvider {
    override fun showMessage(message: String) {
        ActivityShownObserver.performAction(SnackbarTextMessageAction(message))
    }

    override fun showReaderParseErrorSnackbar(messageString: String, bookId: Long) {
        // activity may be null here, and the is-check ignores it just like any non-MainActivity.
        ActivityShownObserver.addListener(object : ActivityShownListener {
            override fun onActivityShown(activity: Activity?) {
                if (activity is MainActivity) {
                    activity.showReaderParseErrorSnackbar(messageString, bookId)
                    // The listener removes itself after the first MainActivity, so the snackbar
                    // shows once. Showing other activities leaves it registered.
                    ActivityShownObserver.removeListener(this)
                }
            }
        })
    }
    override fun showMessage(messageResId: Int) {
        ActivityShownObserver.performAction(SnackbarResMessageAction(messageResId))
    }

}
