/*
 * Contract for per-news-type steps that take a NewsData and return it, either unchanged or as an
 * updated copy; getNewsTypeParser picks the implementation.
 */
package ru.calvovel.android.news.data.parser.news

import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.news.data.parser.NewsData

interface NewsTypeParser {
    fun parse(
        newsData: NewsData,
        coreDependencyProvider: CoreDependencyProvider,
        resourceUrlGenerator: ResourceUrlGenerator,
        logger: Logger
    ): NewsData
}
