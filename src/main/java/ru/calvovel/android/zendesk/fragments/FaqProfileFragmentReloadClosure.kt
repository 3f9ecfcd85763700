/*
 * Runs the reload as a coroutine block for the fragment's lifecycleScope.
 */
package ru.calvovel.android.zendesk.fragments

import kotlinx.coroutines.CoroutineScope

// Reloads the suggested articles, always bypassing the cached list.
class FaqProfileFragmentReloadClosure(
    private val fragment: FaqProfileFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showProgress()
        // A null result leads to the error view.
        val articles = fragment.faqManager.loadSuggestedArticles().await()
        fragment.handleArticles(articles?.toMutableList())
    }
}
