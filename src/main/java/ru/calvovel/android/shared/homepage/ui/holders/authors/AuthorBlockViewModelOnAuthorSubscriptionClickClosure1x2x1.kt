/*
 * Builds a suspend block that, when run, asks the view model's navigator to start authentication.
 * The block passes the model's source, an empty second argument, a subscribe prompt message, the
 * login state as default and a credential request.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.strings.R

/**
 * The block holds only the view model and reads its values when invoked, so the source in effect
 * at that moment is used.
 */
internal class AuthorBlockViewModelOnAuthorSubscriptionClickClosure1x2x1(
    private val model: AuthorBlockViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The second positional argument is always null here, and the message is passed as a
        // string resource ID, not literal text.
        model.navigator.startAuth(
            StartAuthArgs(
                model.source,
                null,
                additionalInfo = AuthAdditionalInfo(
                    messageId = R.string.enter_to_subscribe
                ),
                defaultState = AuthDefaultState.Login,
                needRequestCredential = true
            )
        )
    }
}
