package ru.calvovel.android.reviews.ui.compose.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds a fixed composable lambda that renders review text with a no-op callback.
 */
internal object ComposableSingletonsReviewTextKt {
    /**
     * Shows long collapsed text with needToShowMore true and isTextExtended false, which is the
     * state where the "show more" label appears.
     */
    internal val lambda134705123: @Composable () -> Unit = {
        ReviewText(
            reviewText = ReviewUiText(
                preview = "Сначала картина разворачивается медленно, но зато потом на читателя обрушивается лавина событий. Погоня, засада, обнаружение организации, потеря друга, как следствие, твердое желание... Взорвать ее! Согласна, здесь даже какая-то банальная идея, но развитие событий настолько захватывающее, что читать хочется до последней страницы. Потрясающие спецэффекты, действие, напряжение добавят вам адреналина...",
                needToShowMore = true,
                showMoreText = "Показать полностью",
                isTextExtended = false
            ),
            modifier = Modifier,
            callback = { _ -> }
        )
    }

}
