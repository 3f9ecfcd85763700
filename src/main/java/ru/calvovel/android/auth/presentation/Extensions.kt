package ru.calvovel.android.auth.presentation

import android.text.Spanned
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

/**
 * [String] extension that parses an HTML-formatted string into [Spanned]
 * */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * [Fragment] extension that simplifies [Toast] display
 * */
internal fun Fragment.toast(@StringRes stringRes: Int, length: Int = Toast.LENGTH_LONG) =
    Toast.makeText(requireContext(), stringRes, length).show()

/**
 * [Fragment] extension that simplifies [Toast] display
 * */
internal fun Fragment.toast(charSequence: CharSequence, length: Int = Toast.LENGTH_LONG) =
    Toast.makeText(requireContext(), charSequence, length).show()
