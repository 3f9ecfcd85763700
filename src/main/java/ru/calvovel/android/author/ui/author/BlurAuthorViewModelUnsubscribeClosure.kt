/*
 * Unfollows the given author and reloads the author subscriptions on success, while a failed
 * result is silently ignored.
 */
package ru.calvovel.android.author.ui.author

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either

internal class BlurAuthorViewModelUnsubscribeClosure(
    private val model: BlurAuthorViewModel,
    private val authorId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The string id is converted with toLong here, so a non-numeric authorId throws
        // NumberFormatException before any request is made.
        when (model.unfollowPersonUpdateUseCase(authorId.toLong())) {
            is Either.Left -> {

            }
            is Either.Right -> {
                model.reloadAuthorSubscriptionsUseCase()
            }
        }
    }
}
