@file:JvmName("BelverexPeriodModelKt")

package ru.calvovel.android.subscription.belverex

import kotlin.math.roundToInt

// Rounds a price up to the next whole number.
fun Float.roundPrice(): Int = (this + 0.49f).roundToInt()
