/*
 * Builds a book cover URL by passing the book id to ResourceUrlGenerator, with the second and
 * third arguments fixed at 0 and null.
 */
package ru.calvovel.android.di.provider

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.providers.BookCoverUrlProvider

@StabilityInferred(parameters = 0)
class BookCoverUrlProviderImpl(private val resourceUrlGenerator: ResourceUrlGenerator) :
    BookCoverUrlProvider {
    override fun provide(bookId: Long): String =
        resourceUrlGenerator.generateResourceUrl(bookId, 0, null)

}
