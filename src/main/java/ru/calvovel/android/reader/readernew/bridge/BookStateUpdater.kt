/*
 * Produces the ReaderState change applied when a book is set up. It copies the preview flag into
 * isFragment along with the book's hub id and encryption. Text-to-speech is offered only for a
 * non-preview book that needs no ads, outside one excluded AppStore.
 */
package ru.calvovel.android.reader.readernew.bridge

import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.reader.readernew.contract.ReaderState

internal class BookStateUpdater(
    private val isPreview: Boolean,
    private val book: ReaderBook,
    private val bridge: ReaderBridgeImpl,
) : (ReaderState) -> ReaderState {
    override fun invoke(state: ReaderState): ReaderState =
        state.copy(
            isFragment = isPreview,
            bookHubId = book.hubId,
            bookIsEncrypted = book.isEncrypted(),
            isTtsAvailable =
                !isPreview &&
                    !book.needToShowAds &&
                    bridge.appConfigurationProvider.getAppStore() != AppStore.HUAWEI,
        )
}
