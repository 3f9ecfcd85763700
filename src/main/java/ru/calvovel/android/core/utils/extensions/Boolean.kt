/*
 * Maps a Boolean to an integer bit: true gives 1, false gives 0.
 */
package ru.calvovel.android.core.utils.extensions

fun Boolean.toBit() = if (this) 1 else 0
