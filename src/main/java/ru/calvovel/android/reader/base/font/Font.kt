/*
 * Pairs a font name with its typeface, which stays null until set.
 */
package ru.calvovel.android.reader.base.font

import android.graphics.Typeface

data class Font(val font: String, var typeface: Typeface? = null)
