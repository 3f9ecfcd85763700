/*
 * Lets the editorial details screen share an article and record purchase starts by forwarding to
 * the injected share manager and analytics.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.editorial.detail.di.EditorialDetailsDependencyProvider
import ru.calvovel.android.sharemanager.api.ShareManager

class EditorialDetailsDependencyProviderImpl(
    private val shareManager: ShareManager,
    private val appAnalytics: AppAnalytics
) : EditorialDetailsDependencyProvider {
    override fun showShareDialog(imageUrl: String, url: String) {
        shareManager.shareEditorial(imageUrl, url)
    }

    override fun trackPurchaseBookStartedFromEditorialArticle(artId: Long, editorialId: Long) {
        // The book id is passed first and the editorial id second, matching the order of the
        // analytics call.
        appAnalytics.setActionFromEditorial(artId, editorialId)
    }
}
