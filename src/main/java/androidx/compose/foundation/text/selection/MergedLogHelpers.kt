package androidx.compose.foundation.text.selection

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.generated.DefaultKy.Logger

/** Merged helpers; a is Crashlytics tagged with one custom key, e is the sign-in SDK's "log [prefix] and [subject] under [tag]", c joins "[prefix][first][middle][second]". */
object MergedLogHelpers {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun e(prefix: String, subject: Any?, tag: String, throwable: Throwable?, mask: Int) {
        if (throwable != null) Logger.log(tag, prefix + subject, throwable) else Logger.d(tag, prefix + subject)
    }

    @JvmStatic
    fun c(first: Int, second: Int, prefix: String, middle: String): String = "$prefix$first$middle$second"

    /** Crashlytics with the custom key [key] set to [value] for the report that follows. */
    @JvmStatic
    fun a(key: String, value: String): FirebaseCrashlytics =
        FirebaseCrashlytics.getInstance().also { it.setCustomKey(key, value) }
}
