/*
 * Adds a row of sub-genre chips to a lazy list, capped at a maximum count. The genre links are
 * trimmed first, and the trimmed list then drives the item count, the keys, the content types and
 * the chip bodies, with the click callback passed to each chip body.
 */
package slider.ui

import androidx.compose.animation.core.SwitchFunction1
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.calvovel.android.slider.view.HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x1
import ru.calvovel.android.slider.view.HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x2
import ru.calvovel.android.slider.view.HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x3
import ru.calvovel.android.slider.view.HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x4
import app.di.typed

internal class HorizontalSubGenreChipsContent(
    private val genres: List<RecomLink>,
    private val maxVisible: Int,
    private val onGenreClick: (SubGenre) -> Unit,
) : (LazyListScope) -> Unit {
    @Suppress("AvoidLazyForEachEntities")
    override fun invoke(scope: LazyListScope) {
        // take keeps the first maxVisible links in their original order and keeps all of them if
        // there are fewer; zero gives an empty row, and a negative value makes take throw.
        // Example: five links with maxVisible 3 yield three chips.
        val visible = genres.take(maxVisible)
        val key = SwitchFunction1(12)
        val contentType = HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x1

        // Every helper receives visible rather than genres, so item indices line up with the
        // trimmed list the count was taken from.
        scope.items(
            count = visible.size,
            key = HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x2(
                key.typed(),
                visible,
            ),
            contentType = HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x3(
                contentType.typed(),
                visible,
            ),
            itemContent = composableLambdaInstance(
                802480018,
                true,
                HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x4(
                    visible,
                    onGenreClick,
                ),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
