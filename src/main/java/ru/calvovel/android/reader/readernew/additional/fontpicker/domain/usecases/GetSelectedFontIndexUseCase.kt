/*
 * Emits only the selected font position on each repository selection update, without dropping
 * repeats of the same index.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository

class GetSelectedFontIndexUseCase(
    private val repository: FontRepository,
) {
    operator fun invoke(): Flow<Int> =
        repository.selection.map { it.index }
}
