/*
 * Resolves theme colour attributes from a Context into packed colour ints. Each property asks
 * attributedColor for one attribute from this module's R.attr, and attributedColor delegates to
 * MaterialColors.getColor with Color.CYAN as the fallback.
 */
package ru.calvovel.android.tiles.viewholder.ext

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors
import ru.calvovel.android.tiles.R

@ColorInt
fun Context.attributedColor(@AttrRes colorAttributeResId: Int): Int {
    // MaterialColors.getColor returns the given default when the Context's theme does not resolve
    // the attribute, so a missing attribute shows up as cyan instead of throwing.
    return MaterialColors.getColor(
        this,
        colorAttributeResId,
        Color.CYAN // impossible case, it's just error indicator
    )
}

/**
 * Each getter resolves the attribute again on every read, against whatever theme this Context
 * carries; nothing is cached.
 */
val Context.abonnementTextColor: Int
    @ColorInt
    get() {
        return attributedColor(R.attr.abonnementTextColor)
    }

val Context.priceColor: Int
    @ColorInt
    get() {
        return attributedColor(R.attr.priceColor)
    }

val Context.strikeThroughPrice: Int
    @ColorInt
    get() {
        return attributedColor(R.attr.strikeThroughPrice)
    }

val Context.subscribeAccentColor: Int
    @ColorInt
    get() {
        return attributedColor(R.attr.subscribeAccentColor)
    }

val Context.subscribeAvailableColor: Int
    @ColorInt
    get() {
        return attributedColor(R.attr.subscribeAvailableColor)
    }

val Context.withMobileSubscriptionColor: Int
    @ColorInt
    get() {
        return attributedColor(R.attr.withMobileSubscriptionColor)
    }
