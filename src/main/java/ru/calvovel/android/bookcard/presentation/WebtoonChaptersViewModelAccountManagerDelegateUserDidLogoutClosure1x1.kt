/*
 * Refreshes the chapter list through the view model's refresh use case when a user logs out.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class WebtoonChaptersViewModelAccountManagerDelegateUserDidLogoutClosure1x1(
    private val model: WebtoonChaptersViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshArtListByUrlUseCase()
    }
}
