/*
 * Suspend lambda that forwards a person click, with the role type, the person id and the view
 * model's current bookId, to sendPersonClickEventScenario; the scope argument goes unused.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class BookCardViewModelSendPersonClickEventClosure(
    private val viewModel: BookCardViewModel,
    private val roleType: Int?,
    private val personId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendPersonClickEventScenario(
            bookId = viewModel.bookId,
            roleType = roleType,
            personId = personId
        )
    }
}
