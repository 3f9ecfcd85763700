package ru.calvovel.android.core.utils.extensions

/**
 * Converts `true` value to int `1` and `false` value to int `0`
 */
fun Boolean.toBit(): Int = if (this) 1 else 0
