/*
 * Clears this screen's entry in updateSearchView, so a later lookup finds no value instead of
 * true.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

// Сбрасывает флаг обновления для типа экрана.
internal class SearchPresenterImplOnOnSearchViewResumeClosure1x3(
    val presenter: SearchPresenterImpl,
    val searchTypeScreen: SearchTypeScreen
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.updateSearchView.remove(searchTypeScreen)
    }
}
