package androidx.compose.ui.graphics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The shared failure step of the analytics launch closures: logs [message] for [owner], sets the
 * custom key [key] to [value] and hands back Crashlytics to record the failure.
 */
object ErrorReportingHelper {
    @JvmStatic
    fun recordException(owner: Any, e: Throwable, message: String, key: String, value: String): FirebaseCrashlytics {
        Log.e(owner.javaClass.simpleName, message, e)
        return FirebaseCrashlytics.getInstance().apply { setCustomKey(key, value) }
    }

    @JvmStatic
    fun prepareCrashlytics(owner: Any, e: Throwable, message: String, key: String, value: String): FirebaseCrashlytics =
        recordException(owner, e, message, key, value)
}
