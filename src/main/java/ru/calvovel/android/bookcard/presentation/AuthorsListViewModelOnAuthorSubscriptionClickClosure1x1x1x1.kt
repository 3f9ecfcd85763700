/*
 * A suspend lambda that the authors list model runs on a CoroutineScope, which it ignores. Each
 * invocation reads the model's sourceInternal at that moment, adds the subscribe hint string and
 * the login default state, and passes the resulting StartAuthArgs to the model's navigator.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.strings.R

// Opens the login screen asking the user to sign in before subscribing to an author.
internal class AuthorsListViewModelOnAuthorSubscriptionClickClosure1x1x1x1(
    private val viewModel: AuthorsListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.startAuth(
            StartAuthArgs(
                viewModel.sourceInternal,
                null,
                AuthAdditionalInfo(R.string.enter_to_subscribe),
                AuthDefaultState.Login,
                true,
            )
        )
    }
}
