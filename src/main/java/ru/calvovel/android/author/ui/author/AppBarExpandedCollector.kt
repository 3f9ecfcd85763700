/*
 * Passes every app bar expanded flag emitted by the flow straight to the view model's setter.
 */
package ru.calvovel.android.author.ui.author

import kotlinx.coroutines.flow.FlowCollector

class AppBarExpandedCollector(
    val model: BlurAuthorViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.setIsAppBarExpanded(value)
    }
}
