/*
 * Pairs a name with an ARGB colour int for a subscription logo.
 */
package ru.calvovel.android.pricemapper.models

import androidx.annotation.ColorInt

data class MobileSubscriptionLogo(
    @ColorInt val color: Int,
    val name: String,
)
