package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState
import ru.calvovel.android.design.compose.button.LitresButton
import ru.calvovel.android.design.compose.button.LitresButtonHierarchy
import ru.calvovel.android.design.compose.button.LitresButtonSize
import ru.calvovel.android.strings.R

@Composable
internal fun ColumnScope.OneClickLoaderReserveStateLayout(
    state: OneClickLoaderUiState.Loaded.Reserve,
    callbacks: OneClickLoaderCallbacks,
) {
    OneClickLoaderStateScaffold(
        title = stringResource(R.string.oneclick_loader_reserve_title),
        subtitle = pluralStringResource(
            R.plurals.oneclick_loader_reserve_subtitle,
            state.secondsLeft,
            state.secondsLeft
        ),
        state = state,
        actionArea = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(
                    OneClickLoaderSizes.spacingSm.dp,
                    Alignment.CenterVertically
                )
            ) {
                // Primary button comes first so it sits on top; both share one width so they line
                // up in the column.
                LitresButton(
                    text = stringResource(R.string.oneclick_loader_reserve_learn_more),
                    onClick = callbacks.onLearnMoreClick,
                    modifier = Modifier.width(OneClickLoaderSizes.buttonPrimaryWidth.dp),
                    hierarchy = LitresButtonHierarchy.Primary,
                    size = LitresButtonSize.M
                )
                // Secondary style marks this as the lesser action; it opens the library through
                // onOpenLibrary, not a separate page callback.
                LitresButton(
                    text = stringResource(R.string.oneclick_loader_reserve_open_personal_page),
                    onClick = callbacks.onOpenLibrary,
                    modifier = Modifier.width(OneClickLoaderSizes.buttonPrimaryWidth.dp),
                    hierarchy = LitresButtonHierarchy.Secondary,
                    size = LitresButtonSize.M
                )
            }
        },
    )
}
