/*
 * A click action for a section that opens the first captured article directly by its id. The
 * articles list must not be empty, or first() throws.
 */
package ru.calvovel.android.zendesk.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.faq.FaqArticle
import ru.calvovel.android.zendesk.FaqNavigator

class FaqManagerOnSectionClickedClosure(
    private val navigation: FaqNavigator,
    private val articles: List<FaqArticle>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigation.openFaqArticle(articles.first().id)
    }
}
