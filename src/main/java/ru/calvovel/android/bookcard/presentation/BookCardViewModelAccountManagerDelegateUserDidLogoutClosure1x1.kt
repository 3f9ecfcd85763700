/*
 * Suspend function object holding a BookCardViewModel; each invocation reloads that model's
 * webtoon data, whatever scope it receives.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelAccountManagerDelegateUserDidLogoutClosure1x1(
    private val model: BookCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.reloadWebtoonData()
    }
}
