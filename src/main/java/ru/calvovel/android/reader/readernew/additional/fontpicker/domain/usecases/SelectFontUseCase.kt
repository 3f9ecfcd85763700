/*
 * Passes the chosen font position to the repository's selectFont and suspends until that call
 * finishes.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases

import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository

class SelectFontUseCase(
    private val repository: FontRepository,
) {
    suspend operator fun invoke(index: Int) {
        repository.selectFont(index)
    }
}
