/*
 * Turns a person list entry into tile content by copying id, name, cover and book count, and hands
 * the top arts to TopArtsMapper, which yields one comma-joined title string.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.tiles.viewholder.model.PersonContent

internal class PersonInfoMapperImpl(
    private val topArtsMapper: TopArtsMapper,
) : PersonInfoMapper {
    override fun map(personInfo: PersonListInfo): PersonContent {
        return PersonContent(
            id = personInfo.id,
            name = personInfo.name,
            coverUrl = personInfo.coverUrl,
            booksNumber = personInfo.booksCount,
            allBooksText = topArtsMapper.map(personInfo.topArts),
        )
    }
}
