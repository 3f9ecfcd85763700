/*
 * Decorates a search text field: while the query string it was built with is empty, a hint Text is
 * placed in a Box, and the inner field is drawn after it in the same top-start corner.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.di.callComposable
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

// Shows the search hint under the inner text field while the query is empty.
class SearchFieldDecorator(
    private val query: String,
    private val colors: LitresReaderColors
) : Function3<@Composable () -> Unit, Composer, Int, Unit> {
    /**
     * Takes the composer and change flags explicitly and runs its body through callComposable with
     * that composer and 0.
     */
    override fun invoke(
        inner: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer, 0) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The hint is added before inner(), so the field is drawn over it. The hint is tied to
            // the query passed in at construction, not to the field's current text.
            if (query.isEmpty()) {
                val resources = stringResource(R.string.reader_search_hint)
                Text(
                    text = resources,
                    color = colors.secondary,
                    style = LitresTextStyles.bodyM,
                )
            }
            inner()
        }
    }
}
