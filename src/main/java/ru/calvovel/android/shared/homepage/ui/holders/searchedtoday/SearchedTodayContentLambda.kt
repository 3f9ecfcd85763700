/*
 * Draws a loaded searched-today block as a column: the block title, a 16 dp gap, then a wrapping
 * row of query texts. Each query is clickable. A tap first passes the query text to the caller's
 * onItemClick and then reports the click through the view model with the query's index. The
 * instance is built with everything it needs, so calling it inside a composition draws the whole
 * block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.searchedtoday

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSearchedToday
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

// Content of the searched-today block: title and a flow of clickable queries
internal class SearchedTodayContentLambda(
    private val modifier: Modifier,
    private val contentBlock: ContentBlockSearchedToday,
    private val loadedBlock: LoadedBlock<*>,
    private val onItemClick: (String) -> Unit,
    private val viewModel: SearchedTodayBlockViewModel,
    private val tab: HomeTab,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = contentBlock.title,
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.title2
            )
            LitresSpacer(height = 16.dp)
            // FlowRow moves queries onto new lines when they run out of width, with 16 dp between
            // items in a line and 14 dp between lines, and heightIn keeps the area at least 54 dp
            // tall. loadedBlock must hold SearchedTodayLoadedState content, because the cast in
            // the loop throws ClassCastException for any other type.
            FlowRow(
                modifier = Modifier.heightIn(min = 54.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                (loadedBlock.content as BlockLoadedState.SearchedTodayLoadedState).items.forEachIndexed { index, query ->
                    Text(
                        text = query,
                        modifier = Modifier
                            .clickable {
                                // The callback runs before the analytics event. index is
                                // zero-based, so tapping the second of three queries sends
                                // position = 1, and the third argument is always null.
                                onItemClick(query)
                                viewModel.sendVitrinaClickEvent(
                                    tab,
                                    contentBlock,
                                    null,
                                    position = index
                                )
                            },
                        color = MaterialTheme.colorScheme.contentPrimary,
                        fontWeight = FontWeight.Medium,
                        style = LitresTextStyles.bodyM,
                    )
                }
            }
        }
    }
}
