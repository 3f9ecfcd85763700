/*
 * Builds the font picker's list from the repository selection, pairing each name with the typeface
 * the loader returns at the same position.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.models.FontItemDomain
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontTypefaceLoader
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository

class GetFontsUseCase(
    private val repository: FontRepository,
    private val typefaceLoader: FontTypefaceLoader,
) {
    operator fun invoke(): Flow<ImmutableList<FontItemDomain>> =
        repository.selection
            .distinctUntilChangedBy { it.names }
            .map { selection ->
                val typefaces = typefaceLoader.loadAll(selection.names)
                selection.names.mapIndexed { index, name ->
                    FontItemDomain(
                        index = index,
                        name = name,
                        typeface = typefaces.getOrNull(index),
                    )
                }.toImmutableList()
            }
}
