/*
 * Draws the book card trial button, choosing its width from the display breakpoint and its look
 * from the trial state. Regular and draft states show a clickable secondary button that passes the
 * state back, a download state shows a progress bar with no action, and None draws nothing.
 */
@file:JvmName("TrialButtonViewHolderKt")

package ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.components.ButtonLoader
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton

@Composable
fun TrialButtonContent(
    state: BookCardTrialUiState,
    onClickTrialButton: (BookCardTrialUiState) -> Unit
) {
    val context = LocalContext.current
    val breakpoint = context.getDisplayBreakpoint()

    // Padding and test tag are shared by every variant, so tests find the button by TRIAL_BTN_TAG
    // whatever state it shows.
    val baseModifier = Modifier
		.padding(horizontal = 16.dp)
        .padding(top = 10.dp)
        .testTag(TrialButtonViewHolderTestTags.TRIAL_BTN_TAG)

    // Phones stretch the button to full width; other breakpoints use a fixed width from dimens.
    val buttonModifier =
        when (breakpoint) {
            DisplayBreakpoint.PHONE -> baseModifier.fillMaxWidth()
            else -> baseModifier.width(dimensionResource(R.dimen.book_card_buttons_max_width))
        }

	when (state) {
		is BookCardTrialUiState.RegularArtContent -> {
			// Only this variant shows a subtitle label and an icon, each resolved only when its
			// resource id is non-null.
			LitresButton(
            	modifier = buttonModifier,
				type = ButtonType.Secondary,
				size = ButtonSize.L,
				text = stringResource(state.titleRes),
				label = state.subTitleRes?.let { stringResource(id = it) },
				icon = state.iconRes?.let { painterResource(it) },
				onClick = {
					onClickTrialButton.invoke(state)
				}
			)
		}
		is BookCardTrialUiState.DraftContent -> {
            LitresButton(
                modifier = buttonModifier,
                type = ButtonType.Secondary,
                size = ButtonSize.L,
                text = stringResource(state.titleRes),
                onClick = {
                    onClickTrialButton.invoke(state)
                }
            )
        }
        is BookCardTrialUiState.DownloadProgress -> {
            // Progress is divided by 100, so it is taken as a percentage: 45 becomes a 0.45 fill.
            // Text is empty and clicks do nothing while loading.
            LitresButton(
                modifier = buttonModifier,
                type = ButtonType.Secondary,
                size = ButtonSize.L,
                text = "",
                onClick = {},
                loader = ButtonLoader.LinearLoaderWithProgress(state.progress / 100.0f),
                isLoading = true,
            )
        }
        is BookCardTrialUiState.None -> {}
    }
}
