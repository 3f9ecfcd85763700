/*
 * Declares the conversion of a person list entry into the tile's person content.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.tiles.viewholder.model.PersonContent

interface PersonInfoMapper {

    fun map(personInfo: PersonListInfo): PersonContent
}
