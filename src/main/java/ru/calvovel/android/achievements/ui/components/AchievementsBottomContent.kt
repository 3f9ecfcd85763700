/*
 * Renders the body of a bottom sheet about achievements. A close icon, a star image and an
 * in-development badge stay fixed, while the block below them fades between three layouts chosen
 * by AchievementsUIState. Every tap is passed to a lambda on AchievementsCallback, so the only
 * state held here is a mirrored copy of the incoming uiState, which drives the cross-fade. The
 * three layouts share private title, description and button helpers, which give them one text
 * colour and one width cap.
 */
package ru.calvovel.android.achievements.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.achievements.feature.R
import ru.calvovel.android.achievements.ui.viewmodel.AchievementsUIState
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getButtonSecondaryBackground
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.ui.screens.AchievementsCallback

@Composable
internal fun AchievementsBottomContent(
    modifier: Modifier = Modifier,
    uiState: AchievementsUIState,
    callback: AchievementsCallback
) {
    // The animated block targets this copy. It starts as the first uiState, and the effect below
    // reassigns it whenever a different uiState arrives. Each reassignment makes AnimatedContent
    // fade from the old layout to the new one.
    var currentContent by remember { mutableStateOf(uiState) }
    LaunchedEffect(uiState) {
        currentContent = uiState
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The close icon reads uiState and not currentContent. Its action follows the newest state
        // even before the effect has updated the animated block's target.
        CloseButton(
            modifier = Modifier.align(Alignment.End),
            state = uiState,
            callback = callback
        )
        Image(
            painter = painterResource(id = R.drawable.ic_star_bottom_sheet),
            contentDescription = null,
            modifier = Modifier.size(81.dp)
        )
        LitresSpacer(24.dp)
        InDevelopmentLabel()
        LitresSpacer(16.dp)

        // While the fade runs, this lambda is composed for both the outgoing and the incoming
        // state. That is why the branches switch on the content parameter and not on uiState.
        AnimatedContent(
            targetState = currentContent,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { content ->
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                when (content) {
                    AchievementsUIState.Initial -> {
                        // this is the inner Column's ColumnScope. The layout helpers need it
                        // because their spacers are called on that scope.
                        InitialContent(this, callback)
                    }

                    is AchievementsUIState.Finish -> {
                        // For Finish, isAgree picks which close callback the button fires. This is
                        // the same mapping CloseButton uses, so both ways of closing report the
                        // same answer.
                        ThankYouContent(this, if (content.isAgree) callback.onCloseAgreeClick else callback.onCloseDisagreeClick)
                    }

                    AchievementsUIState.NotHaveGoal -> {
                        NotHaveGoalContent(this, callback)
                    }
                }
            }
        }
    }
}

@Composable
private fun CloseButton(
    modifier: Modifier, state: AchievementsUIState, callback: AchievementsCallback
) {
    val iconId = R.drawable.ic_ab_close_black
    val labelResID = null
    val vector = ImageVector.vectorResource(iconId)
    val iconTint = MaterialTheme.colorScheme.getContentOnAccent()
    // The when is used as a value, so its branches must cover every state. NotHaveGoal closes
    // through onCloseAgreeClick, like its own close button, and only Initial uses
    // onCloseWithoutChoice.
    val onButtonClicked = when (state) {
        AchievementsUIState.Initial -> callback.onCloseWithoutChoice
        AchievementsUIState.NotHaveGoal -> callback.onCloseAgreeClick
        is AchievementsUIState.Finish -> if (state.isAgree) callback.onCloseAgreeClick else callback.onCloseDisagreeClick
    }

    ClickableIcon(
        modifier = modifier,
        imageVector = vector,
        labelResID = labelResID,
        iconTint = iconTint,
        onClick = onButtonClicked
    )
}

@Composable
private fun InitialContent(scope: ColumnScope, callback: AchievementsCallback) {
    TitleText(stringResource(R.string.fakedoor_achievements))
    // LitresSpacer is called on the passed column scope. The helpers are plain functions, not
    // ColumnScope extensions, so they have no receiver of their own.
    scope.LitresSpacer(16.dp)
    DescriptionText(stringResource(R.string.fakedoor_achievements_wants_get_rewards))
    scope.LitresSpacer(20.dp)
    // A Yes-style choice that is styled as the filled button. It is the only place PrimaryButton
    // is used, and it fires onIWantClick.
    PrimaryButton(stringResource(R.string.fakedoor_achievements_i_want), callback.onIWantClick)
    scope.LitresSpacer(12.dp)
    SecondaryButton(
        stringResource(R.string.fakedoor_achievements_i_not_want),
        callback.onIWasNotClick
    )
}

@Composable
private fun NotHaveGoalContent(scope: ColumnScope, callback: AchievementsCallback) {
    TitleText(stringResource(R.string.fakedoor_achievements_thanks_for_answer))
    scope.LitresSpacer(16.dp)
    DescriptionText(stringResource(R.string.fakedoor_achievements_set_goal))
    scope.LitresSpacer(20.dp)
    // SetGoalButton builds its own label from a string resource, so only the click action is
    // passed in.
    SetGoalButton(
        onClick = callback.onSetGoalClick
    )
    scope.LitresSpacer(12.dp)
    // Closing from this layout uses onCloseAgreeClick, the same callback the top close icon fires
    // for NotHaveGoal.
    SecondaryButton(stringResource(R.string.fakedoor_achievements_close), callback.onCloseAgreeClick)
}

@Composable
private fun ThankYouContent(scope: ColumnScope, onClick: () -> Unit) {
    TitleText(stringResource(R.string.fakedoor_achievements_thanks_for_answer))
    scope.LitresSpacer(20.dp)
    // The caller has already picked the agree or disagree close action from isAgree, so this
    // layout takes a bare lambda instead of the whole callback.
    SecondaryButton(stringResource(R.string.fakedoor_achievements_close), onClick)
}

@Composable
private fun TitleText(text: String) {
    // Titles carry no TextAlign, unlike DescriptionText, so a title that wraps to several lines
    // keeps the default alignment inside its centred box.
    Text(
        text = text,
        color = MaterialTheme.colorScheme.getContentOnAccent(),
        style = LitresTextStyles.title1
    )
}

@Composable
private fun DescriptionText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.getContentOnAccent(),
        textAlign = TextAlign.Center,
        style = LitresTextStyles.bodyL
    )
}

@Composable
private fun PrimaryButton(text: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    // widthIn comes before fillMaxWidth, so the button fills the width it is given but stops at
    // 360 dp. For example, a 400 dp sheet leaves 368 dp after the 16 dp padding on each side, and
    // the button is 360 dp wide. The background gets the rounded shape directly, and clip then
    // trims the ripple to the same corners.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .widthIn(max = 360.dp)
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.getButtonSecondaryBackground(),
                shape
            )
            .clip(shape),
        content = {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.getAccentBlueContent(),
                style = LitresTextStyles.subhead.copy(lineHeight = 16.sp)
            )
        },
        border = null
    )
}

@Composable
private fun SecondaryButton(text: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    // The transparent background has no shape. This button shows no fill, only its text and the
    // clipped ripple.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .widthIn(max = 360.dp)
            .fillMaxWidth()
            .background(Color.Transparent)
            .clip(shape),
        content = {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.getContentOnAccent(),
                style = LitresTextStyles.subhead.copy(lineHeight = 16.sp)
            )
        },
        border = null,
    )
}

@Composable
private fun SetGoalButton(onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    val color = MaterialTheme.colorScheme.getContentOnAccent()

    // The fill and the outline both come from the content colour, at 10 % and 20 % alpha. The
    // button is drawn as a faint tinted pill with a slightly stronger edge. The border parameter
    // is null, so only the border modifier draws the outline.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .widthIn(max = 360.dp)
            .fillMaxWidth()
            .background(color.copy(alpha = 0.1f), shape)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.getContentOnAccent().copy(alpha = 0.2f),
                shape = shape
            )
            .clip(shape),
        content = {
            Text(
                text = stringResource(R.string.fakedoor_achievements_set_goal_button),
                color = MaterialTheme.colorScheme.getContentOnAccent(),
                style = LitresTextStyles.subhead.copy(lineHeight = 16.sp)
            )
        },
        border = null,
    )
}

@Composable
private fun InDevelopmentLabel() {
    val shape = RoundedCornerShape(6.dp)
    // The border is drawn around the Box, and its zero padding lets the border hug the text's own
    // 8 by 4 dp padding. The gap between the text and the outline therefore comes only from the
    // Text modifier.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = LitresColors.White.copy(alpha = 0.5f),
                shape = shape
            )
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.fakedoor_achievements_chapter_in_develop),
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
            color = MaterialTheme.colorScheme.getContentOnAccent(),
            style = LitresTextStyles.capture.copy(
                fontWeight = FontWeight.Medium
            )
        )
    }
}
