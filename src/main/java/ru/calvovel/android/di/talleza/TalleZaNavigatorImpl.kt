/*
 * Opens a book card from the TalleZa feature through the shared book card launcher, using whatever
 * navigation the provider currently offers.
 */
package ru.calvovel.android.di.talleza

import ru.calvovel.android.commons.di.BookCardFragmentLauncher
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.features.talleza.navigator.TalleZaNavigator
import ru.calvovel.android.providers.NavigatorProvider

class TalleZaNavigatorImpl(
    private val navigatorProvider: NavigatorProvider,
    private val bookCardFragmentLauncher: BookCardFragmentLauncher
) : TalleZaNavigator {
    override fun openBookCard(artId: Long, isAudio: Boolean) {
        // With no current navigation, the call returns without opening anything.
        val navigation = navigatorProvider.provide() ?: return
        // The source history nests Deeplink's history inside TalleZa's, so every card opened here
        // carries that same fixed two-step history.
        bookCardFragmentLauncher.openBookCard(
            artId,
            false,
            SourceInternal.TalleZa.asHistory(
                SourceInternal.Deeplink.asHistory()
            ),
            isAudio,
            navigation,
            null,
            false
        )
    }
}
