/*
 * Turns a plain (Activity) -> Unit callback into a way to resume a suspended coroutine, passing it
 * the activity the callback receives.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.data

import android.app.Activity
import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume

class ActivityCallback(
    private val continuation: CancellableContinuation<Activity>
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        continuation.safeResume(activity)
    }
}
