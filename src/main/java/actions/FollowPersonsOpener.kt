/*
 * Opens the followed-persons screen only when the state read at call time lists at least one
 * person, tracking the open event first. With an empty list the call does nothing and returns
 * Unit.
 */
package actions

import androidx.compose.runtime.State
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.follows.ui.viewmodel.FollowUiState
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

class FollowPersonsOpener(
    val viewModel: FollowViewModel,
    val navigator: ComposeFeatureNavigator,
    val uiState: State<FollowUiState>
) : Function0<Any> {
    override fun invoke(): Any {
        if (uiState.value.persons.isNotEmpty()) {
            viewModel.trackFollowsEvent("my_follows_page_persons_open")
            ComposeScreen.FollowPersons()
                .also { navigator.show(it) }
        }
        return Unit
    }
}
