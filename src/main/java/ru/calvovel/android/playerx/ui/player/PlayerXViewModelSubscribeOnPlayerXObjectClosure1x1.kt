/*
 * Rebuilds the player screen state from each new playable book object. A missing object or book
 * yields EmptyState and stops there. Otherwise the archive flag, the book's shelves and the
 * subscription are gathered, and the price button config is derived from them. DataState is then
 * published with a high-quality cover URL built from the book's hubId, and a MenuConfig for the
 * same book follows.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.withContext

import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.playerx.domain.models.MenuConfig
import ru.calvovel.android.playerx.ui.getPriceConfig

/**
 * Handler executed when player receives BookPlayerX playable object.
 */
internal class PlayerXViewModelSubscribeOnPlayerXObjectClosure1x1(private val viewModel: PlayerXViewModel) :
    suspend (BookPlayerX?) -> Unit {

    override suspend fun invoke(playerXObject: BookPlayerX?) {
        // Stored before the null check, so even a null object replaces the previous one.
        viewModel.currentPlayerXObject.value = playerXObject
        viewModel.logger.d("New playerXObject")
        val book = playerXObject?.book
        if (playerXObject == null || book == null) {
            viewModel.setState(PlayerXViewModelState.EmptyState)
            return
        }
        val isBookArchived =
            viewModel.bookShelvesManager.isArchiveBook(book.hubId)
        val shelvesOfBook = viewModel.getShelvesOfBook()
        // Only the subscription lookup is moved to the IO dispatcher; the rest of the handler
        // stays on the caller's dispatcher.
        val withContext = withContext(viewModel.coroutineDispatcherProvider.io()) {
            viewModel.playerXFragmentDependency.getLitresSubscription()
        }
        val priceButtonConfig = getPriceConfig(
            playerXObject = playerXObject,
            litresSubscription = withContext,
            paymentsUtilsKt = viewModel.paymentsUtilsKt,
            playerXFragmentDependency = viewModel.playerXFragmentDependency,
            resourceProvider = viewModel.resourceProvider,
            accountDependency = viewModel.accountProvider,
            remoteConfig = viewModel.remoteConfig,
        )
        viewModel.setState(
            PlayerXViewModelState.DataState(
                bookPlayerX = playerXObject,
                hqCover = viewModel.sharedPlayerDependencyProvider.generateHighQualityImageUrl(book.hubId),
                priceButtonConfig = priceButtonConfig,
            )
        )
        // Not reached on the empty path, and always follows DataState.
        viewModel._menuConfigFlow.emit(
            MenuConfig(
                isBookArchived = isBookArchived,
                shelves = shelvesOfBook.toList(),
                book = book,
                isFragment = playerXObject.isFragment(),
            )
        )
    }
}
