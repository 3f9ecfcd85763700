@file:JvmName("UiUtilsKt")

package ru.calvovel.android.core.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ru.calvovel.android.core.utils.extensions.dpToPx

/** Density-independent pixels to whole pixels, by the context's display density. */
fun Context.dpToPx(dp: Float): Int = dp.dpToPx(resources)

fun Context.dpToPx(dp: Int): Int = dp.dpToPx(resources)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

/** Hides the soft keyboard that the view's window shows, if any. */
fun hideKeyBoard(context: Context?, view: View?) {
    val token = view?.windowToken ?: return
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(token, 0)
}
