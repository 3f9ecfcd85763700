/*
 * Stores each text layout result in shared state and reports to onChanged whether the review text
 * overflows.
 */
package app.reviews.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.item.ReviewTextUiState

class ReviewTextLayoutCallback(
    val onChanged: (Long, Boolean, ReviewType) -> Unit,
    val reviewId: Long,
    val uiState: ReviewTextUiState,
    val reviewType: ReviewType,
    val textLayoutState: MutableState<TextLayoutResult?>,
) : (TextLayoutResult) -> Unit {

    override fun invoke(result: TextLayoutResult) {
        textLayoutState.value = result
        // Overflow is reported only while the text is collapsed; once expanded the flag is always
        // false, even if the layout still overflows.
        onChanged(
            reviewId,
            if (!uiState.isExpanded) result.hasVisualOverflow else false,
            reviewType,
        )
    }
}
