/*
 * A suspending action that ignores its scope and tells the navigator to open the FAQ category
 * list.
 */
package ru.calvovel.android.zendesk.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.zendesk.FaqNavigator

class FaqManagerOnAllCategoriesClickedClosure1x1(
    private val navigation: FaqNavigator
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigation.openFaqCategories()
    }
}
