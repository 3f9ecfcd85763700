/*
 * Reacts to purchase events while the webtoon host's composition is alive. A starting purchase
 * shows the status bar. A failed or completed purchase hides the status bar again and hides the
 * activity's bottom navigation and mini player. The fragment's activity is read on each call, so a
 * detached fragment gives null and only the status bar changes.
 */
package ru.calvovel.android.webtoon.presentation.ui

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.purchasecommon.domain.PurchaseNotifyDelegate

internal class WebtoonHostPurchaseNotifyDelegate(
    private val windowInsetsController: WindowInsetsControllerCompat,
    private val fragment: WebtoonHostFragment,
) : PurchaseNotifyDelegate {
    override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
    }

    override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) {
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)?.hideBottomNavAndMiniPlayer()
    }

    override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)?.hideBottomNavAndMiniPlayer()
    }
}
