/*
 * Joins names into one readable string, with commas between earlier names and the localized
 * book_card_and word, padded by spaces, before the last name.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class PersonsMapper(
    private val resourceProvider: ResourceProvider,
) {

    fun map(names: List<String>): String {
        val lastIndex = names.lastIndex
        // For ["A","B","C"], preLastIndex is 1, so A gets ", ", B gets the spaced and-word, and C
        // nothing; one name gives -1, matching no index.
        val preLastIndex = lastIndex - 1
        return buildString {
            names.forEachIndexed { index, name ->
                append(name)
                if (index == lastIndex) {
                    append("")
                } else if (index == preLastIndex) {
                    append(" ")
                    append(resourceProvider.getString(R.string.book_card_and))
                    append(" ")
                } else {
                    append(", ")
                }
            }
        }
    }
}
