/*
 * Renders the waiting variant of the loaded one-click state through the shared
 * OneClickLoaderStateScaffold. The title comes from the state's WaitingTitle, the subtitle is
 * fixed, and a 48 dp spinner is the scaffold's content.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.WaitingTitle
import ru.calvovel.android.strings.R

@Composable
internal fun ColumnScope.OneClickLoaderWaitingStateLayout(
    state: OneClickLoaderUiState.Loaded.Waiting,
) {
    OneClickLoaderStateScaffold(
        title = stringResource(state.title.titleRes()),
        subtitle = stringResource(R.string.oneclick_loader_waiting_subtitle),
        state = state,
    ) {
        // No progress value is given, so the indicator spins indefinitely while this state is
        // shown.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            strokeWidth = 2.dp,
        )
    }
}

/**
 * The when has no else branch, so adding a WaitingTitle value fails compilation until that value
 * gets its own string here.
 */
@StringRes
internal fun WaitingTitle.titleRes(): Int = when (this) {
    WaitingTitle.ONEGIN -> R.string.oneclick_loader_waiting_title_onegin
    WaitingTitle.ASSOL -> R.string.oneclick_loader_waiting_title_assol
    WaitingTitle.HAMLET -> R.string.oneclick_loader_waiting_title_hamlet
}
