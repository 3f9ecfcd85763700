/*
 * Exposes theme colour attributes as Context properties. Each getter resolves its attribute
 * against the context's theme on every access, with no caching. withMobileSubscriptionColor reads
 * its attribute from the design module's R rather than this module's.
 */
package ru.calvovel.android.pricemapper.extensions

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors
import ru.calvovel.android.shared.pricemapper.R

@get:ColorInt
val Context.abonnementTextColor: Int get() = attributedColor(R.attr.abonnementTextColor)

@get:ColorInt
val Context.priceColor: Int get() = attributedColor(R.attr.priceColor)

@get:ColorInt
val Context.strikeThroughPrice: Int get() = attributedColor(R.attr.strikeThroughPrice)

@get:ColorInt
val Context.subscribeAccentColor: Int get() = attributedColor(R.attr.subscribeAccentColor)

@get:ColorInt
val Context.subscribeAvailableColor: Int get() = attributedColor(R.attr.subscribeAvailableColor)

@get:ColorInt
val Context.withMobileSubscriptionColor: Int get() = attributedColor(ru.calvovel.android.design.R.attr.withMobileSubscriptionColor)

/**
 * MaterialColors.getColor returns Color.CYAN when the theme does not resolve the attribute, so a
 * missing attribute shows up as cyan instead of throwing.
 */
@ColorInt
fun Context.attributedColor(@AttrRes colorAttributeResId: Int): Int =
    MaterialColors.getColor(this, colorAttributeResId, Color.CYAN)
