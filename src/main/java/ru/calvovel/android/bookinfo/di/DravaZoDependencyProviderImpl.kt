/*
 * Serves DravaZo's navigation and launch requests by handing each one to an injected app
 * collaborator. Landing navigation goes through the app navigator, book opening picks between the
 * reader and the synced-book launcher, and the offer link opens against the current activity. It
 * holds no state beyond those collaborators.
 */
package ru.calvovel.android.bookinfo.di

import ru.calvovel.android.dravazo.di.DravaZoDependencyProvider
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.utils.Utils

class DravaZoDependencyProviderImpl(
    private val appNavigator: AppNavigator,
    private val currentActivityProvider: CurrentActivityProvider,
    private val syncedBookLauncher: LoadSyncedBookLauncher,
    private val eBookLauncher: EBookLauncher
) : DravaZoDependencyProvider {

    override fun openBelverexMiniLanding() {
        appNavigator.openBelverexMiniLanding()
    }

    /**
     * Downloaded books open straight in the reader; any other book goes through the synced-book
     * launcher, which is the only branch tagged with the DravaZoList analytics source.
     */
    override fun openBook(bookInfo: BookInfoDomain) {
        if (bookInfo.isDownloaded) {
            eBookLauncher.openBookAsync(bookInfo.hubId, null)
        } else {
            syncedBookLauncher.launch(bookInfo.hubId, SourceInternal.DravaZoList)
        }
    }

    override fun openMegafonBuyOfertaUrl() {
        // The activity is looked up on every call rather than kept in a field, so the link opens
        // from whichever activity the provider reports at that moment.
        Utils.openBuyOfertaUrl(currentActivityProvider.provide())
    }
}
