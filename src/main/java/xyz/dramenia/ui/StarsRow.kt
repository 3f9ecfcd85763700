/*
 * Renders a five-star rating row whose drawn stars step towards the chosen star before a 1-based
 * rating is reported. The chosen index lives in rating, which setRating and a StateUpdateCallback
 * registered under the theme title can change. intermediateRating holds what is drawn, and the
 * effect moves it towards rating and calls onResult once it arrives.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.abs

object StarsRow {

    @Composable
    fun StarsComponent(
        resultCallback: (Int) -> Unit
    ) {
        // Indices are 0-based, and -1 means nothing is chosen. -1 is dropped, and index 2 is
        // reported as 3.
        val onResult = remember(resultCallback) {
            { rating: Int ->
                if (rating != -1) resultCallback(rating + 1)
            }
        }

        val theme = ThemeLocals.current
        val stateManager = LocalStateProvider.current

        val rating = remember(resultCallback) { mutableStateOf(-1) }

        val ratingListener = remember(resultCallback) {
            StateUpdateCallback(rating, onResult)
        }
        // This call runs on every recomposition, not only once.
        stateManager.addCallback(theme.title.toString(), ratingListener)

        val intermediateRating = remember(resultCallback) { mutableIntStateOf(-1) }
        val dialogSize = DialogLocals.current.size
        val width = when (dialogSize.size) {
            0 -> 280.dp
            1 -> 328.dp
            else -> throw NoWhenBranchMatchedException()
        }

        // Steps the displayed stars one by one towards the selected rating
        LaunchedEffect(key1 = rating.value) {
            // The effect restarts whenever rating changes, so a half-finished run is cancelled and
            // the new one starts from the star shown at that moment.
            val start = intermediateRating.intValue
            val end = rating.value
            // For example, going from 1 to 4 gives change 4 and the steps 1, 2, 3, 4, while going
            // from 4 to 1 gives 4, 3, 2, 1.
            val change = abs(start - end) + 1
            val progression = IntArray(change) { i ->
                if (start > end) start - i else start + i
            }

            for (nextRating in progression) {
                delay(25)
                intermediateRating.intValue = nextRating
            }

            // On first composition both values are -1, so the only step sets -1 and onResult
            // ignores it.
            onResult(rating.value)
        }

        val setRating = remember(resultCallback) {
            { newRating: Int ->
                rating.value = newRating
            }
        }

        Row(
            modifier             = Modifier
                .width(width)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment     = Alignment.Top) {
            // Equal weights split the row width among the five stars. Each star gets its index,
            // the animated value and setRating.
            starsImage(modifier = Modifier.weight(1f), 0, intermediateRating, setRating)
            starsImage(modifier = Modifier.weight(1f), 1, intermediateRating, setRating)
            starsImage(modifier = Modifier.weight(1f), 2, intermediateRating, setRating)
            starsImage(modifier = Modifier.weight(1f), 3, intermediateRating, setRating)
            starsImage(modifier = Modifier.weight(1f), 4, intermediateRating, setRating)
        }
    }

}
