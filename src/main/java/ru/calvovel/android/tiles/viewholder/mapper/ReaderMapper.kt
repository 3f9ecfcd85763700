package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class ReaderMapper(
    private val resourceProvider: ResourceProvider,
    private val personsMapper: PersonsMapper,
) {
    fun map(readers: String?): String? {
        // Null or empty input yields null, never an empty caption.
        if (readers.isNullOrEmpty()) return null
        val readersList = readers.split(",").map { it.trim() }
        // split always returns at least one element, so this check never fires for non-empty
        // input.
        if (readersList.isEmpty()) return null
        // Names are trimmed, so "A, B" becomes "A" and "B". The first character
        // is lowercased after formatting.
        val readerResultText = resourceProvider.getString(R.string.reading, personsMapper.map(readersList))
            .replaceFirstChar { it.lowercase() }
        return readerResultText
    }
}
