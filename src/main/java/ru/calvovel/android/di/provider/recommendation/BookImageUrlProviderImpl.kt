/*
 * Implements BookImageUrlProvider by calling ResourceUrlGenerator with the same 0 and null
 * arguments as BookCoverUrlProviderImpl, so both make the same call for a given book id.
 */
package ru.calvovel.android.di.provider.recommendation

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.core.di.BookImageUrlProvider

@StabilityInferred(parameters = 0)
class BookImageUrlProviderImpl(private val resourceUrlGenerator: ResourceUrlGenerator): BookImageUrlProvider {
    override fun generateImage(bookId: Long): String =
        resourceUrlGenerator.generateResourceUrl(bookId, 0, null)
}
