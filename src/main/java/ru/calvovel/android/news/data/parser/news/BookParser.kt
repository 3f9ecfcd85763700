/*
 * Sets the url of a book news item from the id nested at messagesMap["arts"]["new_book"]["id"],
 * using the resource URL generator.
 */
package ru.calvovel.android.news.data.parser.news

import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.news.data.parser.NewsData

class BookParser : NewsTypeParser {
    override fun parse(
        newsData: NewsData,
        coreDependencyProvider: CoreDependencyProvider,
        resourceUrlGenerator: ResourceUrlGenerator,
        logger: Logger
    ): NewsData {
        // Each lookup must yield the expected type, first maps and then a String id; any mismatch
        // or missing key returns the item unchanged.
        val arts = newsData.messagesMap["arts"] as? Map<*, *> ?: return newsData
        val newBook = arts["new_book"] as? Map<*, *> ?: return newsData
        val bookId = newBook["id"] as? String ?: return newsData

        // toLong() throws NumberFormatException if the id is not a valid Long.
        return newsData.copy(
            url = resourceUrlGenerator.generateResourceUrl(bookId.toLong(), 0, null)
        )
    }
}
