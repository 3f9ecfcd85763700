/*
 * Suspend block that waits on faqManager.syncAllCategories() and returns its Boolean result; the
 * coroutine scope argument goes unused.
 */
package ru.calvovel.android.zendesk.fragments

import kotlinx.coroutines.CoroutineScope

class FaqSearchFragmentUpdateArticlesSuccessClosure1x1x1(
        private val fragment: FaqSearchFragment
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean =
            fragment.faqManager.syncAllCategories().await()
}
