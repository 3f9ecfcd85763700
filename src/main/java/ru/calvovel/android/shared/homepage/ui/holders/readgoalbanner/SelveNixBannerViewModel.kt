/*
 * Backs the banner block on the home page. It keeps the base block state type but adds only one
 * action, which hands a banner tap to the navigation dependency.
 */
package ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.readgoalbanner.navigation.NavigationSelveNixBanner

@Suppress("UndocumentedPublicClass")
class SelveNixBannerViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    private val navigationSelveNixBanner: NavigationSelveNixBanner
) : BlockViewModel<BlockLoadedState.SelveNixBannerLoadedState>() {

    /**
     * Called from the holder's root click listener; it records no analytics of its own and just
     * forwards the call.
     */
    fun navigateToSetterSelveNix() {
        navigationSelveNixBanner.navigateToSelveNix()
    }
}
