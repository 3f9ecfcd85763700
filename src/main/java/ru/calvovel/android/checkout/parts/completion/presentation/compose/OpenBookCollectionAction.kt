/*
 * Holds a collection id and title as a navigator action that opens that book collection when
 * invoked.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose

import ru.calvovel.android.core.navigator.AppNavigator

class OpenBookCollectionAction(
    val collectionId: Long,
    val title: String,
) : (AppNavigator) -> Unit {
    override fun invoke(navigator: AppNavigator) {
        navigator.openBookCollectionFragment(collectionId, title)
    }
}
