/*
 * Draws the loyalty-program blocks of the bonus score screen in Jetpack Compose.
 * LoyaltyProgramStateLayout maps each BonusScoreUiState to one of three rounded cards: connecting,
 * error and join. The two bonus rows elsewhere in the code show a bonus count, or a count with an
 * expiration value, in white text beside an icon. The functions keep no state of their own. Taps
 * travel up to the caller only through the lambdas passed in.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Shows the available bonus count as a centered title with a bonus icon to its right. It takes no
 * callbacks.
 */
@Composable
internal fun BonusAvailableLayout(bonusPurchases: Int) {
    Row(
        modifier = Modifier
            .testTag("BONUS_SCORE_LAYOUT_BONUS_AVAILABLE_LAYOUT_ROOT_TAG")
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // bonusPurchases is passed twice: once as the quantity that picks the plural form, and
        // once as the format argument. For 3 it picks the form for 3 and puts 3 into the text. The
        // 16dp top padding moves the text below the icon's top edge.
        Text(
            modifier = Modifier
                .testTag("BONUS_SCORE_LAYOUT_BONUS_AVAILABLE_LAYOUT_TEXT_TAG")
                .padding(top = 16.dp),
            text = pluralStringResource(R.plurals.loyalty_bonus_plurals, bonusPurchases, bonusPurchases),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title1,
            color = LitresColors.White,
        )
        // Only the height is fixed at 50dp, so the width follows from ContentScale.FillWidth and
        // the drawable's size. The align(Top) repeats the row's verticalAlignment.
        Image(
            modifier = Modifier
                .testTag("BONUS_SCORE_LAYOUT_BONUS_AVAILABLE_LAYOUT_IMAGE_TAG")
                .align(Alignment.Top)
                .height(50.dp),
            painter = painterResource(id = ru.calvovel.android.bonusannounce.R.drawable.ic_bonuses),
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
        )
    }
}

/**
 * Shows a bonus count together with an expiration value, with a fire icon placed before the text.
 */
@Composable
internal fun BonusExpirationLayout(
    bonusPurchases: Int,
    bonusExpired: Long?,
) {
    Row(
        modifier = Modifier
            .testTag("BONUS_SCORE_LAYOUT_BONUS_EXPIRATION_LAYOUT_ROOT_TAG")
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon overrides the row's Top alignment and is centered vertically, while the text
        // stays at the top of the row.
        Image(
            modifier = Modifier
                .testTag("BONUS_SCORE_LAYOUT_BONUS_EXPIRATION_LAYOUT_IMAGE_TAG")
                .align(Alignment.CenterVertically),
            painter = painterResource(id = ru.calvovel.android.bonusannounce.R.drawable.ic_fire_bonuses),
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
        )
        // The count picks the plural form and is the first format argument. The second argument is
        // the expiration value, or 0 when bonusExpired is null.
        Text(
            modifier = Modifier.testTag("BONUS_SCORE_LAYOUT_BONUS_EXPIRATION_LAYOUT_TEXT_TAG"),
            text = pluralStringResource(
                R.plurals.loyalty_program_bonus_expiration,
                bonusPurchases,
                bonusPurchases,
                bonusExpired?.toInt() ?: 0L
            ),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyM,
            color = LitresColors.White,
        )
    }
}

/**
 * Loading card shown while the program connects: a spinner, a title and a gray description, all
 * centered.
 */
@Composable
internal fun ConnectingLoyaltyLayout() {
    // Modifier order matters here. The 20dp horizontal padding comes before background, so it
    // stays outside the rounded fill as a margin. The final 16dp padding is applied inside the
    // fill.
    Column(
        modifier = Modifier
            .testTag("BONUS_SCORE_LAYOUT_CONNECTING_LOYALTY_LAYOUT_ROOT_TAG")
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(
                color = getBackgroundAccentNew(MaterialTheme.colorScheme),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spinner gets a plain Modifier and no test tag, unlike the texts below it.
        LitresSpinner(Modifier, SpinnerSize.S)
        Text(
            modifier = Modifier
                .testTag("BONUS_SCORE_LAYOUT_CONNECTING_LOYALTY_LAYOUT_TITLE_TAG")
                .padding(top = 16.dp),
            text = stringResource(id = R.string.loyalty_program_connecting_bonus_score),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.subhead,
            color = getContentPrimary(MaterialTheme.colorScheme),
        )
        // The bottom padding adds to the card's own 16dp inner padding under the description.
        Text(
            modifier = Modifier
                .testTag("BONUS_SCORE_LAYOUT_CONNECTING_LOYALTY_LAYOUT_DESCRIPTION_TAG")
                .padding(bottom = 16.dp),
            text = stringResource(R.string.loyalty_program_info_loading_bonus_connections),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyM,
            color = getContentGray2(MaterialTheme.colorScheme),
        )
    }
}

/**
 * Error card. Its description text reports any tap back to the caller through onSupportClick.
 */
@Composable
internal fun ErrorLoyaltyLayout(onSupportClick: () -> Unit) {
    // Uses the same margin, fill and inner padding order as the connecting card, but sets no test
    // tags.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(
                color = getBackgroundAccentNew(MaterialTheme.colorScheme),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = ru.calvovel.android.bonusannounce.R.drawable.ic_achtung),
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.loyalty_program_something_wrong),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.subhead,
            color = getContentPrimary(MaterialTheme.colorScheme),
        )
        // The link text is resolved first so it can be both inserted into the description and
        // found again in the result.
        val emailLinkText = stringResource(R.string.loyalty_program_something_wrong_connect_support)
        val text = stringResource(R.string.loyalty_program_something_wrong_description, emailLinkText)
        // The formatted text is split around the first occurrence of the link text. For a
        // description "Write to X now" with link "X", firstPart is "Write to " and secondPart is "
        // now".
        val firstPart = text.substringBefore(emailLinkText, "")
        val secondPart = text.substringAfter(emailLinkText)
        // onClick ignores the tapped character offset, so a tap anywhere in the text, not only on
        // the blue part, calls onSupportClick.
        ClickableText(
            text = buildAnnotatedString {
                append(firstPart)
                // Only the link text gets the accent blue span. The rest takes the color given in
                // style below.
                withStyle(SpanStyle(color = getAccentBlueContent(MaterialTheme.colorScheme))) { append(emailLinkText) }
                append(secondPart)
            },
            style = LitresTextStyles.bodyM.copy(
                color = getContentPrimary(MaterialTheme.colorScheme),
                textAlign = TextAlign.Center
            ),
            onClick = {
                onSupportClick.invoke()
            }
        )
    }
}

/**
 * Offered to a user outside the loyalty program: the program description and a button that joins
 * it through onActionButtonClick.
 */
@Composable
internal fun JoinLoyaltyProgramLayout(onActionButtonClick: () -> Unit) {
    // Same card structure as ConnectingLoyaltyLayout and ErrorLoyaltyLayout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(
                color = getBackgroundAccentNew(MaterialTheme.colorScheme),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The description has no padding of its own. The button's top padding provides the gap
        // between them.
        Text(
            text = stringResource(id = R.string.bonus_announce_description),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyM,
            color = getContentPrimary(MaterialTheme.colorScheme),
        )
        // The button forwards its click straight to onActionButtonClick with no extra handling.
        LitresButton(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            text = stringResource(id = R.string.bonus_announce_get_bonuses),
            onButtonClick = onActionButtonClick,
        )
    }
}

/**
 * Picks the card for the current state and routes each callback only to the card that uses it.
 */
@Composable
internal fun LoyaltyProgramStateLayout(
    state: BonusScoreUiState,
    onActionButtonClick: () -> Unit,
    onSupportClick: () -> Unit,
) {
    // when covers each state listed, so adding a state to BonusScoreUiState requires a branch here
    // if it is sealed.
    when (state) {
        is BonusScoreUiState.ConnectingLoyaltyProgram -> {
            ConnectingLoyaltyLayout()
        }

        is BonusScoreUiState.ErrorDuringConnectionLoyaltyProgram -> {
            ErrorLoyaltyLayout(onSupportClick = onSupportClick)
        }

        is BonusScoreUiState.NotInLoyaltyProgram -> {
            // Only the join card is wrapped in LitresTheme with false. The connecting and error
            // cards use whatever theme surrounds this call, including for their
            // MaterialTheme.colorScheme lookups.
            LitresTheme(false) {
                JoinLoyaltyProgramLayout(onActionButtonClick = onActionButtonClick)
            }
        }

        is BonusScoreUiState.BonusFaq,
        is BonusScoreUiState.AlreadyInLoyaltyProgram,
        BonusScoreUiState.BonusScore -> Unit
    }
}
