/*
 * Reloads the article screen: it shows progress, waits for a full category sync, then renders the
 * article, or the error view if the article is still missing.
 */
package ru.calvovel.android.zendesk.fragments

import kotlinx.coroutines.CoroutineScope

/*
 * Re-syncs FAQ categories and shows the article again
 * */
class FaqArticleFragmentReloadArticleClosure(
    private val fragment: FaqArticleFragment,
    private val articleId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showProgress()
        fragment.faqManager.syncAllCategories().await()
        fragment.handleArticle(fragment.faqManager.getArticle(articleId))
    }
}
