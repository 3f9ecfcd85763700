/*
 * Builds a bonus score screen from a fixed header and a scrollable content area below it.
 * BonusScoreLayout hands off to BonusScoreWithLoyaltyConnection, which passes the callback's
 * close, action and support lambdas to the header and the whole callback to the scrollable
 * content. The header draws a rounded background sized to match its own measured column. The
 * header shows bonus counts only when uiState is AlreadyInLoyaltyProgram with non-null
 * availableBonuses; otherwise it shows a logo and description text. The FAQ and how-it-works
 * blocks are standalone composables that emit fixed lists of rows.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.calvovel.android.bonusannounce.R
import ru.calvovel.android.bonusannounce.presentation.common.RowNumberInCircleWithText
import ru.calvovel.android.bonusannounce.presentation.common.RowTextWithArrow
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R as StringsR

@Composable
fun BonusScoreLayout(
    callback: BonusScoreCallback,
    verticalScrollState: ScrollState,
    uiState: BonusScoreUiState
) {
    // The Column holds a single child, so it only adds top-start arrangement around the real
    // screen content.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        BonusScoreWithLoyaltyConnection(callback, verticalScrollState, uiState)
    }
}

@Composable
fun GradientWithTitleAndLogoForWithLoyaltyConnection(
    onBackClick: () -> Unit,
    uiState: BonusScoreUiState,
    onActionButtonClick: () -> Unit,
    onSupportClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Starts at 0.dp, so the background canvas has zero height on the first frame. The real value
    // arrives once the column below reports its size, and that state write triggers recomposition.
    var height by remember { mutableStateOf(0.dp) }
    // CornerRadius takes pixels, so 24dp is scaled by the screen density; at density 2.75 this
    // gives 66px.
    val cornerRadius = CornerRadius(24.dp.value * density.density)

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // The canvas is declared before the column, so it draws underneath it in the Box. Its
        // height is copied from the column, so the rounded background grows and shrinks with the
        // header content.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            onDraw = RoundedRectCanvasDrawer(cornerRadius)
        )

        // The callback converts the column's pixel height to dp and stores it in height; for
        // example, 660px at density 2.75 becomes 240dp. The canvas above is then sized from this
        // value.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    height = with(density) { coordinates.size.height.toDp() }
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top app bar is left out on the TABLET_10 breakpoint. On other breakpoints, both
            // navigation and close call the same onBackClick.
            if (LocalContext.current.getDisplayBreakpoint() != DisplayBreakpoint.TABLET_10) {
                LitresTopAppBar(
                    onNavigationClick = onBackClick,
                    onCloseClick = onBackClick,
                    containerColor = Color.Transparent,
                    contentColor = LitresColors.White,
                )
            }
            LitresSpacer(16.dp)
            KnigolovBlockLayout(uiState, onActionButtonClick, onSupportClick)
        }
    }
}

@Composable
fun KnigolovBlockLayout(
    uiState: BonusScoreUiState,
    onActionButtonClick: () -> Unit,
    onSupportClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The is-check smart-casts uiState so its bonus fields can be read. If the state is
        // AlreadyInLoyaltyProgram but availableBonuses is null, it falls through to the
        // logo-and-description branch.
        if (uiState is BonusScoreUiState.AlreadyInLoyaltyProgram
            && uiState.availableBonuses != null
        ) {
            BonusAvailableLayout(uiState.availableBonuses)
            // The expiration row appears only when expirationBonuses is non-null. expiredAt is
            // passed on without its own null check.
            if (uiState.expirationBonuses != null) {
                BonusExpirationLayout(uiState.expirationBonuses, uiState.expiredAt)
            }
        } else {
            Image(
                painter = painterResource(id = R.drawable.logo_knigolov_only_light_theme),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(40.dp)
            )
            LitresSpacer(16.dp)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = StringsR.string.bonus_score_description),
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyL,
                color = LitresColors.White,
            )
        }
        LitresSpacer(16.dp)
        // This second logo is shown in both branches, above the loyalty state section.
        Image(
            painter = painterResource(id = R.drawable.logo_block_new_only_light_theme),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(50.dp)
                .padding(horizontal = 20.dp)
        )
        LitresSpacer(8.dp)
        // The block receives the full state and both callbacks, so any per-state differences in
        // the action area are decided there.
        LoyaltyProgramStateLayout(uiState, onActionButtonClick, onSupportClick)
        LitresSpacer(16.dp)
    }
}

/**
 * The rows are emitted straight into the caller's layout with no container of their own. Each row
 * reports one fixed BonusFaqType, so adding a question needs both a string and an enum value.
 */
@Composable
fun BonusFaqBlock(
    onFaqClick: (BonusFaqType) -> Unit,
) {
    RowTextWithArrow(
        textRes = StringsR.string.bonus_score_how_loyalty_program_work,
        onClick = { onFaqClick.invoke(BonusFaqType.HOW_LOYALTY_PROGRAM_WORK) }
    )
    RowTextWithArrow(
        textRes = StringsR.string.bonus_score_how_to_get_bonuses,
        onClick = { onFaqClick.invoke(BonusFaqType.HOW_TO_GET_BONUSES) }
    )
    RowTextWithArrow(
        textRes = StringsR.string.bonus_score_how_to_pay_with_bonuses,
        onClick = { onFaqClick.invoke(BonusFaqType.HOW_TO_PAY_WITH_BONUSES) }
    )
    RowTextWithArrow(
        textRes = StringsR.string.bonus_score_how_to_check_bonus_count,
        onClick = { onFaqClick.invoke(BonusFaqType.HOW_TO_CHECK_BONUS_COUNT) }
    )
    RowTextWithArrow(
        textRes = StringsR.string.bonus_score_bonus_expire,
        onClick = { onFaqClick.invoke(BonusFaqType.BONUS_EXPIRE) }
    )
    RowTextWithArrow(
        textRes = StringsR.string.bonus_score_where_to_find_full_terms,
        onClick = { onFaqClick.invoke(BonusFaqType.WHERE_TO_FIND_PROGRAM_DETAILS) }
    )
}

@Composable
fun BonusScoreWithLoyaltyConnection(
    callback: BonusScoreCallback,
    verticalScrollState: ScrollState,
    uiState: BonusScoreUiState,
) {
    // This is true for every AlreadyInLoyaltyProgram state, even when its bonus fields are null.
    val showGoToShopping = uiState is BonusScoreUiState.AlreadyInLoyaltyProgram

    // The test tag lets UI tests find the screen root.
    Column(
        modifier = Modifier.testTag("BONUS_SCORE_LAYOUT_ROOT_TAG"),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The header sits outside the scroll container, so it stays in place while the content
        // below scrolls.
        GradientWithTitleAndLogoForWithLoyaltyConnection(
            onBackClick = callback.onCloseClick,
            uiState = uiState,
            onActionButtonClick = callback.onActionButtonClick,
            onSupportClick = callback.onSupportClick,
        )
        // Only this container uses verticalScrollState, so scroll position covers just the content
        // beneath the header.
        LitresRootContainer(scrollable = true, scrollState = verticalScrollState) {
            // BonusScoreWithLoyaltyContent returns something that is called at once with the
            // container's receiver, so it is invoked in that container's scope.
            BonusScoreWithLoyaltyContent(
                uiState = uiState,
                showGoToShopping = showGoToShopping,
                callback = callback
            )(this)
        }
    }
}

@Composable
fun HowItWorkBlock() {
    // Shows a title followed by three numbered rows, with 16dp above the title and 24dp between
    // rows. The numbers are passed explicitly and must be kept in step with the description
    // strings.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        LitresSpacer(16.dp)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = StringsR.string.bonus_score_how_in_work_title),
            style = LitresTextStyles.title3,
            color = getContentPrimary(MaterialTheme.colorScheme)
        )
        LitresSpacer(16.dp)
        RowNumberInCircleWithText(
            number = 1,
            label = StringsR.string.bonus_score_how_in_work_description_1
        )
        LitresSpacer(24.dp)
        RowNumberInCircleWithText(
            number = 2,
            label = StringsR.string.bonus_score_how_in_work_description_2
        )
        LitresSpacer(24.dp)
        RowNumberInCircleWithText(
            number = 3,
            label = StringsR.string.bonus_score_how_in_work_description_3
        )
    }
}
