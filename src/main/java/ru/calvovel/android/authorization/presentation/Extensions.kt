/*
 * Small helpers: one parses a string as HTML in legacy mode into a Spanned, and the other shows a
 * toast from a Fragment, given either a string resource or text; both toasts default to long.
 */
package ru.calvovel.android.authorization.presentation

import android.text.Spanned
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

fun String.fromHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * requireContext throws if the fragment is not attached, so call this only while it is attached.
 */
fun Fragment.toast(@StringRes stringRes: Int, length: Int = Toast.LENGTH_LONG) {
    Toast.makeText(requireContext(), stringRes, length).show()
}

fun Fragment.toast(charSequence: CharSequence, length: Int = Toast.LENGTH_LONG) {
    Toast.makeText(requireContext(), charSequence, length).show()
}
