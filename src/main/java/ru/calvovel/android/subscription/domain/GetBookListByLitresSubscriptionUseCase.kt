/*
 * Builds the subscription book list from a remote config array of Long ids. Each id is paired with
 * a resource URL from ResourceUrlGenerator. A missing config array yields an empty list. The order
 * and any duplicate ids are kept exactly as configured.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.ui.model.BookData

@AllOpen
class GetBookListByLitresSubscriptionUseCase(
    private val remoteConfig: RemoteConfig,
    private val resourceUrlGenerator: ResourceUrlGenerator
) {
    suspend operator fun invoke(): List<BookData> {
        return remoteConfig.getObjectArray(Long::class.java, REMOTE_CONFIG_SUBSCRIPTION_BOOKS_IDS)
            ?.map { bookId ->
                BookData(
                    bookId = bookId,
                    bookUrl = resourceUrlGenerator.generateResourceUrl(bookId, 0, null)
                )
            } ?: emptyList()
    }

    companion object {
        private const val REMOTE_CONFIG_SUBSCRIPTION_BOOKS_IDS =
            "android_litres_subscription_book_ids"
    }
}
