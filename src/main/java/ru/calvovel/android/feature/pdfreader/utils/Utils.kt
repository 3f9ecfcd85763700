@file:JvmName("UtilsKt")

package ru.calvovel.android.feature.pdfreader.utils

import ru.calvovel.android.bookmark.utils.calculatePercent as calculateBookmarkPercent

/** The share of [total] pages that [current] makes, in whole percent; 0 when there are no pages. */
fun calculatePercent(current: Int, total: Int): Int = calculateBookmarkPercent(current, total).toInt()

@JvmName("calculatePercentOf")
fun Int.calculatePercent(total: Int): Int = calculatePercent(this, total)
