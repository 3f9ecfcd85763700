package androidx.compose.ui.graphics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** [ErrorReportingHelper.recordException] under the short name that most launch closures call. */
object RecordExceptionShortcut {
    @JvmStatic
    fun d(receiver: Any, e: Throwable, message: String, key: String, value: String): FirebaseCrashlytics =
        ErrorReportingHelper.recordException(receiver, e, message, key, value)
}
