/*
 * Joins top art titles with ", "; a null list gives an empty string.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.person.TopArt

class TopArtsMapper {
    fun map(arts: List<TopArt>?): String {
        return arts?.joinToString(", ") { it.title } ?: ""
    }
}
