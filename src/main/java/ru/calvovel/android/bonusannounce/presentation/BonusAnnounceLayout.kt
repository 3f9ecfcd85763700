/*
 * Builds the bonus announcement screen in Compose. BonusAnnounceLayout sizes a root container from
 * the device's display breakpoint, then stacks GradientWithImage (a header picture with a close
 * button) above a scrollable BonusInfoBlock. BonusInfoBlock uses the UiState to choose the main
 * button's label and loading flag, and shows an extra more-details button only in the
 * AlreadyInLoyaltyProgram state. All user actions are forwarded to the BonusAnnounceCallback
 * handlers, and the only state the composables keep is the inner scroll position.
 */
package ru.calvovel.android.bonusannounce.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.bonusannounce.R
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R as StringsR

@Composable
fun BonusAnnounceLayout(callbacks: BonusAnnounceCallback, state: BonusAnnounceUiState) {
    // The breakpoint is read from the current Context, and the when below has no else branch, so
    // every DisplayBreakpoint value must be given a size or the code will not compile.
    val displayBreakpoint = LocalContext.current.getDisplayBreakpoint()
    val isPhone = displayBreakpoint == DisplayBreakpoint.PHONE
    // Tablets get a fixed-width card that wraps its content height, 500 dp for TABLET and 700 dp
    // for TABLET_10, while phones fill the whole screen.
    val width = when (displayBreakpoint) {
        DisplayBreakpoint.TABLET    -> Modifier.width(500.dp).wrapContentHeight()
        DisplayBreakpoint.TABLET_10 -> Modifier.width(700.dp).wrapContentHeight()
        DisplayBreakpoint.PHONE     -> Modifier.fillMaxSize()
    }
    LitresRootContainer(
        modifier = width.testTag("LITRES_ROOT_CONTAINER_TAG_ROOT_TAG"),
        shape = if (isPhone) {
            null
        } else {
            RoundedCornerShape(16.dp)
        },
        scrollable = false,
    ) {
        Column(
            modifier = if (isPhone) Modifier.fillMaxSize() else Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GradientWithImage(callbacks.onCloseClick)
            Column(
                modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BonusInfoBlock(callbacks, state)
            }
        }
    }
}

@Composable
@Preview(device = "id:pixel_3_xl")
fun BonusAnnounceLayoutPreview() {
    // Preview of the AlreadyInLoyaltyProgram state, where the main button is never loading and the
    // more-details button is shown; every callback is a no-op.
    BonusAnnounceLayout(
        callbacks = BonusAnnounceCallback(
            onCloseClick = {},
            onMoreDetailsClick = {},
            onActionButtonClick = {},
            termsUrlProvider = object : TermsUrlProvider {
                override val ofertaUrl = ""
                override val privacyPolicyUrl = ""
            },
            onTermsClick = {}
        ),
        state = BonusAnnounceUiState.AlreadyInLoyaltyProgram
    )
}

@Composable
@Preview(device = "id:pixel_3_xl")
fun BonusAnnounceLayoutNotInProgramPreview() {
    // Preview of the NotInLoyaltyProgram state with loading off, where the main button uses the
    // get-bonuses string and the more-details button is hidden.
    BonusAnnounceLayout(
        callbacks = BonusAnnounceCallback(
            onCloseClick = {},
            onMoreDetailsClick = {},
            onActionButtonClick = {},
            termsUrlProvider = object : TermsUrlProvider {
                override val ofertaUrl = ""
                override val privacyPolicyUrl = ""
            },
            onTermsClick = {}
        ),
        state = BonusAnnounceUiState.NotInLoyaltyProgram(isLoading = false)
    )
}

/**
 * Overlays the close button on the top-end corner of a full-width header image inside a Box, and
 * offsets both children by the status bar insets so neither sits under the status bar.
 */
@Composable
fun GradientWithImage(onCloseClick: () -> Unit) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.bonus_announce),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.testTag("BONUS_ANNOUNCE_LAYOUT_SCREEN_IMAGE_TAG")
                .windowInsetsPadding(WindowInsets.statusBars)
                .fillMaxWidth()
        )
        // The status bar inset is applied before align and the padding, so the button sits 16 dp
        // below the status bar and 16 dp from the end edge.
        IconButton(
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars)
                .align(Alignment.TopEnd)
                .padding(
                    top = 16.dp,
                    end = 16.dp
                )
                .testTag("BONUS_ANNOUNCE_LAYOUT_SCREEN_CLOSE_BTN_TAG"),
            onClick = onCloseClick
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.contentPrimary
            )
        }
    }
}

/**
 * Stacks the title, description, main action button, optional more-details button and terms block,
 * with fixed spacers between them.
 */
@Composable
internal fun BonusInfoBlock(
    callbacks: BonusAnnounceCallback,
    state: BonusAnnounceUiState
) {
    Column {
        Text(
            modifier = Modifier.testTag("BONUS_ANNOUNCE_LAYOUT_SCREEN_MAIN_TITLE_TAG"),
            text = stringResource(StringsR.string.bonus_announce_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title2,
        )
        LitresSpacer(height = 24.dp)
        Text(
            modifier = Modifier.testTag("BONUS_ANNOUNCE_LAYOUT_SCREEN_MAIN_SUBTITLE_TAG"),
            text = stringResource(StringsR.string.bonus_announce_description),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(height = 24.dp)
        // The label and loading flag come from two exhaustive whens on the state:
        // AlreadyInLoyaltyProgram uses the go-to-shopping string and is never loading, while
        // NotInLoyaltyProgram uses the get-bonuses string and takes its loading flag from
        // state.isLoading.
        LitresButton(
            modifier = Modifier.testTag("BONUS_ANNOUNCE_LAYOUT_SCREEN_MAIN_BTN_TAG"),
            text = stringResource(
                when (state) {
                    BonusAnnounceUiState.AlreadyInLoyaltyProgram -> StringsR.string.bonus_announce_go_to_shopping
                    is BonusAnnounceUiState.NotInLoyaltyProgram  -> StringsR.string.bonus_announce_get_bonuses
                }
            ),
            isLoading = when (state) {
                BonusAnnounceUiState.AlreadyInLoyaltyProgram -> false
                is BonusAnnounceUiState.NotInLoyaltyProgram  -> state.isLoading
            },
            onClick = callbacks.onActionButtonClick
        )
        LitresSpacer(height = 16.dp)
        // The more-details button and its 16 dp spacer are added together and only for
        // AlreadyInLoyaltyProgram, so in the other state the main button's spacer leads straight
        // to the terms.
        if (state == BonusAnnounceUiState.AlreadyInLoyaltyProgram) {
            LitresButton(
                modifier = Modifier.testTag("BONUS_ANNOUNCE_LAYOUT_SCREEN_MORE_DETAILS_BTN_TAG"),
                text = stringResource(StringsR.string.bonus_announce_more_details),
                type = ButtonType.Tertiary,
                onClick = callbacks.onMoreDetailsClick
            )
            LitresSpacer(height = 16.dp)
        }
        // The terms block always comes last and gets the URL provider and click handler straight
        // from the callbacks.
        ClickableBonusTerms(callbacks.termsUrlProvider, callbacks.onTermsClick)
    }
}
