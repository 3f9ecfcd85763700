/*
 * True only when the stored flag is non-zero; a missing key reads as 0.
 */
@file:JvmName("SubscriptionDomainKt")

package ru.calvovel.android.network.util

import ru.calvovel.android.core.preferences.LTPreferences

fun isSubscriptionDomain(): Boolean =
    LTPreferences.getInstance().getInt("ru.calvovel.android.domain.megafon", 0) != 0
