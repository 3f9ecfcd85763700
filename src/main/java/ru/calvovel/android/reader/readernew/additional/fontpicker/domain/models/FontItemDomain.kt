/*
 * One font entry: its list position, its name and a Typeface that may be null.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.domain.models

import android.graphics.Typeface

import androidx.compose.runtime.Immutable

@Immutable
data class FontItemDomain(
    val index: Int,
    val name: String,
    val typeface: Typeface?,
)
