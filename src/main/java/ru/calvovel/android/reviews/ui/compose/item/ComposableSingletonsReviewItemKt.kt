package ru.calvovel.android.reviews.ui.compose.item

import androidx.compose.runtime.Composable

import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.reviews.ui.compose.ReviewType

/**
 * Holds a fixed composable lambda that renders a full review item with sample data.
 */
internal object ComposableSingletonsReviewItemKt {
    /**
     * Exercises the fullest case: an ANSWERED review with a disliked reaction and an answer block.
     * Both the review text and the answer text are collapsed previews with needToShowMore set, so
     * both show the "show more" label. The signature ends with an emoji written as a UTF-16
     * surrogate pair.
     */
    internal val lambda1425695651: @Composable () -> Unit = {
        ReviewItem(
            entity = ReviewItemUiEntity(
                reviewId = 0L,
                title = "Бросила читать на 50%",
                signature = "Не советую\uD83D\uDC4E",
                picture = null,
                userDisplayName = "Elena Orlova",
                reviewDate = "15 мар 2025",
                isChanged = false,
                reviewText = ReviewUiText(
                    preview = "Сначала картина разворачивается медленно, но зато потом на читателя обрушивается лавина событий. Погоня, засада, обнаружение организации, потеря друга, как следствие, твердое желание... Взорвать ее! Согласна, здесь даже какая-то банальная идея, но развитие событий настолько захватывающее, что читать хочется до последней страницы. Потрясающие спецэффекты, действие, напряжение добавят вам адреналина...",
                    needToShowMore = true,
                    showMoreText = "Показать полностью",
                    isTextExtended = false
                ),
                reviewType = ReviewType.ANSWERED,
                likesCount = 5,
                dislikesCount = 2,
                userReviewReaction = UserReviewReaction.DISLIKED,
                answerState = AnswerState(
                    userDisplayName = "Олега Воронова",
                    reviewDate = "20 мар 2025",
                    answerText = ReviewUiText(
                        preview = "Спасибо за комментарий. Стараюсь делать книги максимально интересными и полезными для читателя. Но мы не угадаем на 100% Но мы не угадаем на 100% Но мы не угадаем на 100%",
                        needToShowMore = true,
                        showMoreText = "Показать полностью",
                        isTextExtended = false
                    )
                )
            ),
            callbacks = ReviewItemCallbacks(
                onAuthorClick = { _, _ -> },
                onLikeClick = { _ -> },
                onDislikeClick = { _ -> },
                onReplyClick = { _, _ -> },
                onTabClick = { _ -> }
            )
        )
    }

}
