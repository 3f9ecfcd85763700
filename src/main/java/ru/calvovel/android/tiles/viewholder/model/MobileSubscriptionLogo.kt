/*
 * Holds a packed ARGB color int paired with a name string.
 */
package ru.calvovel.android.tiles.viewholder.model

import androidx.annotation.ColorInt

data class MobileSubscriptionLogo(@ColorInt val color: Int, val name: String)
