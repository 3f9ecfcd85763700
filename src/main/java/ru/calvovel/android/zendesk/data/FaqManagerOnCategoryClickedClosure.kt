/*
 * A suspending click action that opens the sections screen for the captured category id and title.
 * Its scope argument is unused.
 */
package ru.calvovel.android.zendesk.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.zendesk.FaqNavigator

class FaqManagerOnCategoryClickedClosure(
    private val navigation: FaqNavigator,
    private val categoryId: Long,
    private val categoryTitle: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigation.openFaqSections(categoryId, categoryTitle)
    }
}
