/*
 * Suspend block that returns the fragment's faqManager.getAllArticles() result as Any? and ignores
 * the scope it receives.
 */
package ru.calvovel.android.zendesk.fragments

import kotlinx.coroutines.CoroutineScope

class FaqSearchFragmentUpdateArticlesAllArticlesClosure1x1x1(
        private val fragment: FaqSearchFragment
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = fragment.faqManager.getAllArticles()
}
