package ru.calvovel.android.news.data.mapper

import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.network.foundation.models.push.UserPushModel

/**
 * Turns a push of the user's notification list into a news row. The type code is the one that
 * toNewsType reads: "b" for a book, "a" for an author, "c" for a collection, "ad" for advertising.
 */
class NewsDataMapper {

    fun map(push: UserPushModel, alreadyOpened: Int): News {
        val (type, objectId, url) = when {
            push.art != null -> Triple("b", push.art.id, push.art.url)
            push.author != null -> Triple("a", push.author.id, push.author.url)
            push.collection != null -> Triple("c", push.collection.id, push.collection.url)
            push.advertising != null -> Triple("ad", null, push.advertising.url)
            else -> Triple(null, null, null)
        }
        return News(
            objectId = objectId?.toString(),
            date = push.validFrom,
            type = type,
            text = push.title ?: push.head,
            ticketId = push.id,
            spamPackId = push.packId?.toString(),
            url = url,
            alreadyOpened = alreadyOpened,
        )
    }
}
