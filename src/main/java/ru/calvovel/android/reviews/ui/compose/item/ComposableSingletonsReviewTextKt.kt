/*
 * Holds one stored composable lambda that renders ReviewText for a Review-type item, using long
 * sample text that starts collapsed and is marked as expandable.
 */
package ru.calvovel.android.reviews.ui.compose.item

import androidx.compose.runtime.Composable
import ru.calvovel.android.reviews.ui.compose.ReviewType

internal object ComposableSingletonsReviewTextKt {
    /**
     * Both callbacks are empty lambdas, so any call to onExpandClick or onChangeCanTextExpand is
     * ignored. The state passed in therefore never changes, and the text stays collapsed.
     */
    internal val lambda134705123: @Composable () -> Unit = {
        ReviewText(
            reviewId = 0L,
            reviewTextUiState = ReviewTextUiState(
                text = "Сначала картина разворачивается медленно, но зато потом на читателя обрушивается лавина событий. Погоня, засада, обнаружение организации, потеря друга, как следствие, твердое желание... Взорвать ее! Согласна, здесь даже какая-то банальная идея, но развитие событий настолько захватывающее, что читать хочется до последней страницы. Потрясающие спецэффекты, действие, напряжение добавят вам адреналина...",
                // Collapsed long text: the state where the "show more" label appears.
                canTextExpand = true,
                isExpanded = false
            ),
            reviewType = ReviewType.Review,
            onExpandClick = { _, _ -> },
            onChangeCanTextExpand = { _, _, _ -> }
        )
    }

}
