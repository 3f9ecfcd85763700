package ru.calvovel.android.core.extentions

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Safely get activity context and call a block of code with a non-null activity
 *
 * @param onError A block of code to execute if the activity is null. Defaults to null.
 * @param onSuccess A block of code to execute if the activity is not null.
 */
inline fun <T> Fragment.safeActivity(
    noinline onError: (() -> Unit)? = null,
    crossinline onSuccess: (Activity) -> T?
): T? {

    // onSuccess runs only while the fragment is attached; a null activity skips it.
    val result = activity?.run {
        onSuccess(this)
    }

    // onError also runs when onSuccess returns null, and the result is then always null.
    return result ?: onError?.invoke().run { null }
}

inline fun <T : Fragment> T.withArgs(countArgs: Int = -1, block: Bundle.() -> Unit): T =
    this.apply {
        // A countArgs of -1 is not a valid capacity, so callers should pass a real count or rely
        // on Bundle handling it.
        arguments = Bundle(countArgs).also(block)
    }
