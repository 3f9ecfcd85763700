package androidx.compose.foundation.text.selection

import org.koin.generated.DefaultKy.Logger

/** Merged helpers; e is the sign-in SDK's "log [prefix] and [subject] under [tag]", c joins "[prefix][first][middle][second]". */
object m_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun e(prefix: String, subject: Any?, tag: String, throwable: Throwable?, mask: Int) {
        if (throwable != null) Logger.log(tag, prefix + subject, throwable) else Logger.d(tag, prefix + subject)
    }

    @JvmStatic
    fun c(first: Int, second: Int, prefix: String, middle: String): String = "$prefix$first$middle$second"
}
