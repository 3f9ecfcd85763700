/*
 * Draws the action row under a review or reply: a like item, a dislike item, a LitresWeightSpacer
 * and, when enabled, a reply link. Each reaction item's colour comes from the user's current
 * reaction. Each tap is sent to ReviewItemCallbacks with the review id, the ReviewType and a flag
 * that is true when that same reaction is already set. ReactionItem and ReplyButton are private
 * and are called only from ReviewActionBlock.
 */
package ru.calvovel.android.reviews.ui.compose.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.serviceErrorContent
import ru.calvovel.android.design.compose.color.servicesSuccessContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.ui.compose.ReviewType

/**
 * Блок с реакциями (Лайк/Дизлайк) и кнопкой "Ответить"
 *
 * @param reviewId Идентификатор отзыва
 * @param reviewActionBlockUiState Состояние блока реакций
 * @param userDisplayName Имя автора отзыва (для ответа)
 * @param reviewType Тип отзыва
 * @param enabled Признак отображения кнопки ответить
 * @param reviewItemCallbacks Колбеки действий
 */
@Composable
internal fun ReviewActionBlock(
    reviewId: Long,
    reviewActionBlockUiState: ReviewActionBlockUiState,
    userDisplayName: String,
    reviewType: ReviewType,
    enabled: Boolean,
    reviewItemCallbacks: ReviewItemCallbacks
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onLikeClick gets true only when the reaction is already LIKED; for example, DISLIKED or
        // NEUTRAL gives false. remember rebuilds the lambda when the state, callbacks, id or type
        // change.
        ReactionItem(
            iconRes = R.drawable.ic_like_outline,
            labelRes = ru.calvovel.android.strings.R.string.like,
            count = reviewActionBlockUiState.likesCount,
            color = when (reviewActionBlockUiState.reaction) {
                // A liked reaction makes the like item use the success colour, and a dislike greys
                // it out. NEUTRAL gives null, which sends ReactionItem to its default colours.
                UserReviewReaction.LIKED -> MaterialTheme.colorScheme.servicesSuccessContent
                UserReviewReaction.DISLIKED -> MaterialTheme.colorScheme.contentGray3
                UserReviewReaction.NEUTRAL -> null
            },
            onClick = remember(reviewActionBlockUiState, reviewItemCallbacks, reviewId, reviewType) {
                { reviewItemCallbacks.onLikeClick(reviewId, reviewActionBlockUiState.reaction == UserReviewReaction.LIKED, reviewType) }
            },
        )

        // Mirrors the like item. DISLIKED gives the error colour here and grey on the like item,
        // and onDislikeClick gets true only when the dislike is already set.
        ReactionItem(
            iconRes = R.drawable.ic_dislike_outline,
            labelRes = ru.calvovel.android.strings.R.string.dislike,
            count = reviewActionBlockUiState.dislikesCount,
            color = when (reviewActionBlockUiState.reaction) {
                UserReviewReaction.LIKED -> MaterialTheme.colorScheme.contentGray3
                UserReviewReaction.DISLIKED -> MaterialTheme.colorScheme.serviceErrorContent
                UserReviewReaction.NEUTRAL -> null
            },
            onClick = remember(reviewItemCallbacks, reviewActionBlockUiState, reviewId, reviewType) {
                { reviewItemCallbacks.onDislikeClick(reviewId, reviewActionBlockUiState.reaction == UserReviewReaction.DISLIKED, reviewType) }
            }
        )

        LitresWeightSpacer(Dp(16f), 1f)

        // When enabled is false, neither the reply link nor its 16 dp trailing spacer is added.
        if (enabled) {
            ReplyButton(
                reviewId = reviewId,
                userDisplayName = userDisplayName,
                callbacks = reviewItemCallbacks
            )
            LitresSpacer(Dp(16f))
        }
    }
}

/**
 * Элемент реакции (иконка и количество) с возможностью установить цвет.
 */
@Suppress("LongParameterList")
@Composable
private fun ReactionItem(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    count: Int,
    color: Color?,
    onClick: () -> Unit,
) {
    // An 8 dp LitresSpacer sits on each side of every item, so the like and dislike items end up
    // 16 dp apart.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        LitresSpacer(Dp(8f))

        // Only the 30 dp icon button reacts to taps; the count text beside it has no click
        // handler.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(Dp(30f))
        ) {
            // A null color tints the icon with LocalContentColor.current. The label string serves
            // as the icon's accessibility description.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = labelRes),
                tint = color ?: LocalContentColor.current
            )
        }

        LitresSpacer(Dp(4f))

        // A null color gives Color.Unspecified, so the text colour comes from the style or the
        // surrounding defaults. The count is printed as a plain integer, so 1500 shows as "1500".
        Text(
            text = count.toString(),
            color = color ?: Color.Unspecified,
            style = LitresTextStyles.bodyM
        )

        LitresSpacer(Dp(8f))
    }
}

/**
 * Кнопка ответа на отзыв.
 */
@Composable
private fun ReplyButton(
    reviewId: Long,
    userDisplayName: String,
    callbacks: ReviewItemCallbacks
) {
    // The 8 dp start padding comes before clickable, so it stays outside the tap area. The 4 dp
    // horizontal padding comes after it, so it falls inside and widens the touch target. The
    // remembered lambda passes the review id and the author name to onReplyClick.
    Text(
        text = stringResource(id = ru.calvovel.android.strings.R.string.review_reply),
        modifier = Modifier
            .padding(start = 8.dp)
            .clickable(
                onClick = remember(callbacks, reviewId, userDisplayName) {
                    { callbacks.onReplyClick(reviewId, userDisplayName) }
                }
            )
            .padding(horizontal = 4.dp),
        color = MaterialTheme.colorScheme.accentBlueContent,
        style = LitresTextStyles.bodyM,
        fontWeight = FontWeight.Medium
    )
}
