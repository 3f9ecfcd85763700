/*
 * Handles each availability update for a banners view: logs it, forwards the availability flag,
 * and cancels the view's subscription job once the update reports the view as detached.
 */
package ru.calvovel.android.banner

import ru.calvovel.android.banner.utils.AvailableBannerForUser

internal class BannersViewAvailableBannerUserHandler(private val view: BannersView) {

    suspend operator fun invoke(it: AvailableBannerForUser) {
        view.logger.d("banner_logs", "new flowAvailableBannerForUser: $it")
        view.onBannerAvailableForUserChange(it.isAvailableForUser)
        if (!it.isAttachedView) {
            view.subscriptionJob?.cancel()
        }
    }
}
