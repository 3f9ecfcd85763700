package ru.calvovel.android.tiles.viewholder.mapper

/**
 * Class for mapping a comma-separated authors string to one String value
 */
class AuthorMapper(private val personsMapper: PersonsMapper) {

    /**
     * @param authors comma-separated authors
     * @return one authors as string value. Null if authors is null
     */
    fun map(authors: String?): String? {
        val list = authors?.split(",")?.map { it.trim() } ?: emptyList()
        // split never returns an empty list, so null comes only from null authors; an empty string
        // still yields one empty entry for personsMapper.
        return if (list.isEmpty()) {
            null
        } else {
            personsMapper.map(list)
        }
    }
}
