/*
 * A click action for a section that opens the article-list screen with the captured section id and
 * title.
 */
package ru.calvovel.android.zendesk.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.zendesk.FaqNavigator

class FaqManagerOnSectionClickedClosure2(
    private val navigation: FaqNavigator,
    private val sectionId: Long,
    private val sectionTitle: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigation.openFaqArticles(sectionId, sectionTitle)
    }
}
