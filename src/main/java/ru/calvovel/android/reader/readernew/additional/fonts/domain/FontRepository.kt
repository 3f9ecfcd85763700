/*
 * Exposes the chosen font and its Typeface as state flows, with suspending calls to change or
 * reset the choice.
 */
package ru.calvovel.android.reader.readernew.additional.fonts.domain

import android.graphics.Typeface
import kotlinx.coroutines.flow.StateFlow

interface FontRepository {

    val selection: StateFlow<FontSelection>

    val selectedTypeface: StateFlow<Typeface>

    suspend fun selectFont(index: Int)

    suspend fun resetToDefault()
}
