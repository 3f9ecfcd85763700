/*
 * Fills a news item's url for the author news type: when objectId is set, the returned copy
 * carries the URL from the avatar use case at size 100, and otherwise the item comes back
 * unchanged.
 */
package ru.calvovel.android.news.data.parser.news

import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.news.data.parser.NewsData
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

class AuthorParser(
    private val generateAuthorAvatarByIdUseCase: GenerateAuthorAvatarByIdUseCase
) : NewsTypeParser {
    override fun parse(
        newsData: NewsData,
        coreDependencyProvider: CoreDependencyProvider,
        resourceUrlGenerator: ResourceUrlGenerator,
        logger: Logger
    ): NewsData = with(newsData) {
        // A null objectId skips the copy and the elvis branch returns the original item.
        objectId?.let {
            copy(
                url = generateAuthorAvatarByIdUseCase(it, SMALL_AUTHOR_AVATAR_SIZE)
            )
        } ?: this
    }

    companion object {
        private const val SMALL_AUTHOR_AVATAR_SIZE = 100
    }
}
