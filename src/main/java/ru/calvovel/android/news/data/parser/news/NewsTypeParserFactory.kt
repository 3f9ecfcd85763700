/*
 * Maps a NewsType to a new parser on each call: BOOK gets a BookParser, AUTHOR an AuthorParser
 * built with the given avatar use case, and every other type gets null.
 */
package ru.calvovel.android.news.data.parser.news

import ru.calvovel.android.news.utils.NewsType
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

fun getNewsTypeParser(
    generateAuthorAvatarByIdUseCase: GenerateAuthorAvatarByIdUseCase,
    newsType: NewsType
): NewsTypeParser? {
    return when (newsType) {
        NewsType.BOOK -> BookParser()
        NewsType.AUTHOR -> AuthorParser(generateAuthorAvatarByIdUseCase)
        else -> null
    }
}
