/*
 * Forwards banners to the view it was given directly, not through presenter.view, along with the
 * tab loader's last visible banner id.
 */
package ru.calvovel.android.store.presenter

import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Banner
import ru.calvovel.android.store.ui.MainStoreView

/**
 * Passes the loaded banners to the view, if there are any.
 */
class MainStorePresenterOnCreateClosure1x1(
    private val banners: Pair<List<Banner>?, Boolean>,
    private val view: MainStoreView,
    private val presenter: MainStorePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list skips the update. The Boolean half of the pair is not read here.
        banners.first?.let {
            view.updateBanners(it, presenter.mainTabLoader.lastVisibleBannerId)
        }
    }
}
