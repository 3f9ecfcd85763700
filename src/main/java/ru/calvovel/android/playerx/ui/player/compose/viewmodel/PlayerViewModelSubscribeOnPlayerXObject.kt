/*
 * Turns each new book player object into player screen state. A missing object or book
 * re-publishes the current state unchanged. Otherwise it gathers the archive status, the book's
 * shelves, a price configuration built from a loader run on the IO dispatcher, and a high-quality
 * cover URL. It then starts cover loading and copies all of it into the state.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.withContext
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.playerx.domain.models.MenuConfig
import ru.calvovel.android.playerx.ui.getPriceConfig

internal suspend fun PlayerViewModel.subscribeOnPlayerXObject(mediaModel: BookPlayerX?) {
    logger.d("New playerXObject")
    val book = mediaModel?.book
    // A null model and a model without a book are treated alike.
    if (mediaModel == null || book == null) {
        setState(currentStateValue)
        return
    }

    val isArchive = bookShelvesManager.isArchiveBook(book.hubId)
    val shelves = getShelvesOfBook()

    // Only the loader runs on IO. Its result feeds the price button configuration built next.
    val belverex = withContext(coroutineDispatcherProvider.io()) {
        PriceConfigLoader(this@subscribeOnPlayerXObject)(this)
    }
    val priceConfig = getPriceConfig(
        bookPlayerX = mediaModel,
        belverex = belverex,
        paymentsUtilsKt = paymentsUtilsKt,
        resourceProvider = resourceProvider,
        accountProvider = accountProvider,
        remoteConfig = remoteConfig,
        currencyManager = currencyManager,
    )

    val artCover = sharedPlayerDependencyProvider.generateHighQualityImageUrl(book.hubId)
    // Both the high-quality URL and the book's own cover URL are passed to the loader.
    loadCoverImage(artCover, mediaModel.book.coverUrl)

    setState(
        currentStateValue.copy(
            bookPlayerX = mediaModel,
            priceButtonConfig = priceConfig,
            menuConfig = MenuConfig(
                isInArchive = isArchive,
                shelvesList = shelves.toList(),
                book = book,
                isFragment = mediaModel.isFragment()
            ),
            hqCover = artCover,
        ),
    )
}
