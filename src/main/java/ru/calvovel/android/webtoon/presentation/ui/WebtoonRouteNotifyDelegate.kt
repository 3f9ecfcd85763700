/*
 * Shows and hides the status bar around a purchase flow started from the reader. A purchase start
 * only shows the status bar. Completion and failure both hide it again, together with the bottom
 * navigation and mini player when a controller exists.
 */
package ru.calvovel.android.webtoon.presentation.ui

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate

class WebtoonRouteNotifyDelegate(
    private val compat: WindowInsetsControllerCompat,
    private val controller: BottomNavigationAndMiniPlayerVisibilityController?
) : PurchaseNotifyDelegate {

    override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
        compat.hide(
            WindowInsetsCompat.Type.statusBars()
        )
        controller?.hideBottomNavAndMiniPlayer()
    }

    override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) {
        compat.hide(
            WindowInsetsCompat.Type.statusBars()
        )
        controller?.hideBottomNavAndMiniPlayer()
    }

    /**
     * The bottom navigation is left untouched here, so only the status bar becomes visible.
     */
    override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {
        compat.show(
            WindowInsetsCompat.Type.statusBars()
        )
    }
}
