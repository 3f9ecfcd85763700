package ru.calvovel.android.design

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * Returns the resource id the attribute points to, or 0 when it resolves to an inline value.
 */
@ColorRes
fun Context.getResourceFromAttribute(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * Returns the raw data of the resolved attribute, such as a packed ARGB color.
 */
fun Context.resolveAttribute(@AttrRes attr: Int): Int =
    TypedValue().also { typedValue ->
        theme.resolveAttribute(attr, typedValue, true)
    }.data

/**
 * For 0xFF112233 this gives "#ff112233", or "#112233" with dropAlpha. The hex string is padded
 * to eight digits, so dropping two characters always removes exactly the alpha byte.
 */
fun Context.resolveColorHex(@AttrRes attr: Int, dropAlpha: Boolean = false): String =
    (resolveColorInt(attr)
        .let(Integer::toHexString)
        .padStart(8, '0')
        .substring(if (dropAlpha) 2 else 0)
        .let { "#$it" })

@ColorInt
fun Context.resolveColorInt(@AttrRes attr: Int): Int = resolveAttribute(attr)

/** The same, for callers that pass the context as the first argument. */
@ColorInt
@JvmName("resolveColorIntOf")
fun resolveColorInt(context: Context, @AttrRes attr: Int): Int = context.resolveColorInt(attr)

fun View?.visible() {
    this?.visibility = View.VISIBLE
}
