package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class AuthorsListViewModelSendPersonClickEventClosure(
    private val viewModel: AuthorsListViewModel,
    private val roleType: Int?,
    private val personId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the view model's current bookId at invoke time; roleType may be null; both
     * are forwarded unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendPersonClickEventScenario(
            viewModel.bookId,
            roleType,
            personId
        )
    }
}
