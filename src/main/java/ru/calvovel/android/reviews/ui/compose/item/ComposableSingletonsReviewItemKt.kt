/*
 * Holds one stored composable lambda that renders a full ReviewItem from a nested sample
 * ReviewUiState. The top-level review has long collapsed text marked as expandable, reaction
 * counts with a DISLIKED reaction, and exactly one entry in its replies list. areRepliesExpanded
 * is true on the top level. The reply is itself a ReviewUiState whose replies list is empty, so
 * the nesting stops after one level. The callbacks come from ReviewItemCallbacks.stub and
 * isAlwaysAuthorized is false.
 */
package ru.calvovel.android.reviews.ui.compose.item

import androidx.compose.runtime.Composable

import ru.calvovel.android.core.models.review.UserReviewReaction

internal object ComposableSingletonsReviewItemKt {
    /**
     * The review and its reply use the same ReviewUiState type, so each carries its own header,
     * text, action block, replies and isReplying fields. Here the reply's action block has zero
     * counts with a NEUTRAL reaction, while the parent has 5 and 2 with DISLIKED. The parent
     * author is unverified; the reply author is verified.
     */
    internal val lambda1425695651: @Composable () -> Unit = {
        ReviewItem(
            reviewUiState = ReviewUiState(
                id = 0L,
                reviewHeaderUiState = ReviewHeaderUiState(
                    reviewId = 0L,
                    userId = 0L,
                    userDisplayName = "Elena Orlova",
                    isUserVerified = false,
                    userAvatarUrl = null,
                    publicationDate = "15 мар 2025"
                ),
                reviewTextUiState = ReviewTextUiState(
                    text = "Сначала картина разворачивается медленно, но зато потом на читателя обрушивается лавина событий. Погоня, засада, обнаружение организации, потеря друга, как следствие, твердое желание... Взорвать ее! Согласна, здесь даже какая-то банальная идея, но развитие событий настолько захватывающее, что читать хочется до последней страницы. Потрясающие спецэффекты, действие, напряжение добавят вам адреналина...",
                    isExpanded = false,
                    canTextExpand = true
                ),
                reviewActionBlockUiState = ReviewActionBlockUiState(
                    likesCount = 5,
                    dislikesCount = 2,
                    reaction = UserReviewReaction.DISLIKED,
                    isMine = false
                ),
                isRemovedByModerator = false,
                // The answer is shown as the review's one reply.
                replies = listOf(
                    ReviewUiState(
                        id = 1L,
                        reviewHeaderUiState = ReviewHeaderUiState(
                            reviewId = 1L,
                            userId = 1L,
                            userDisplayName = "Олега Воронова",
                            isUserVerified = true,
                            userAvatarUrl = null,
                            publicationDate = "20 мар 2025"
                        ),
                        reviewTextUiState = ReviewTextUiState(
                            text = "Спасибо за комментарий. Стараюсь делать книги максимально интересными и полезными для читателя. Но мы не угадаем на 100% Но мы не угадаем на 100% Но мы не угадаем на 100%",
                            isExpanded = false,
                            canTextExpand = true
                        ),
                        reviewActionBlockUiState = ReviewActionBlockUiState(0, 0, UserReviewReaction.NEUTRAL, false),
                        isRemovedByModerator = false,
                        replies = emptyList(),
                        isReplying = false
                    )
                ),
                areRepliesExpanded = true,
                isReplying = false
            ),
            reviewItemCallbacks = ReviewItemCallbacks.stub,
            isAlwaysAuthorized = false
        )
    }

}
