/*
 * Renders the language filter screen from a LanguagesUiState, the current query text and a title,
 * and passes every user action out through FilterLanguagesCallBacks. Inside the theme and a
 * full-width scaffold, a column stacks a progress bar, a search field and then one of three
 * bodies: an empty view with retry, an empty-search placeholder, or the language list with an
 * apply button laid over it. The composable keeps no state of its own, so what it shows changes
 * only when the caller passes a new state or filterText.
 */
package ru.calvovel.android.filters.presentation.languages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresCheckbox
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * filterText comes in apart from state; it fills the search field and also decides which empty
 * view appears, so the caller has to keep it in step with what onFilterTextChanged reports.
 */
@Composable
fun FilterLanguagesLayout(
    state: LanguagesUiState,
    callBacks: FilterLanguagesCallBacks,
    filterText: String,
    title: String
) {
    // Scaffold padding is passed to the column as `it`, so the content stays clear of any space
    // the scaffold reserves.
    LitresTheme {
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("FILTER_LANGUAGES_LAYOUT_CONTENT_TAG"),
            content = {
                Column(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxWidth()
                ) {
                    // The bar is placed before the early return below, so it still shows on the
                    // first load, when the rest of the column is skipped.
                    LitresSearchProgressBar(isLoading = state.isLoading)

                    // While the first load runs and with no query, only the progress bar shows,
                    // with no search field. The check reads rawItemsList, not listItems, so a
                    // query that filters everything out still keeps the search field visible.
                    if (state.isLoading && state.rawItemsList.isEmpty() && filterText.isEmpty()) return@Column

                    // The field is placed above every body branch, so it stays visible whenever
                    // the early return is not taken, including the empty and no-match cases.
                    SearchField(
                        text = filterText,
                        onTextChanged = callBacks.onFilterTextChanged
                    )

                    // Branch order matters because both empty checks test listItems. For example,
                    // an empty list with filterText "" reaches the retry view, while an empty list
                    // with filterText "fr" falls through to the no-match placeholder.
                    when {
                        state.listItems.isEmpty() && filterText.isEmpty() -> {
                            // This view gets no weight modifier, so unlike the other two bodies it
                            // is not told to fill the height left in the column.
                            LanguagesEmptyView(
                                title = title,
                                action = callBacks.onRetryClicked
                            )
                        }
                        state.listItems.isEmpty() -> {
                            // weight(1.0f) gives the placeholder all the column height left under
                            // the progress bar and the search field.
                            EmptySearchViewHolder(
                                modifier = Modifier
                                    .weight(1.0f)
                                    .fillMaxWidth()
                                    .testTag("FILTER_LANGUAGES_LAYOUT_EMPTY_SEARCH_VIEWHOLDER_TAG"),
                            )
                        }
                        else -> {
                            // In the Box the list fills the full height, and the button is placed
                            // after it and aligned to the bottom center, so the button is drawn on
                            // top of the list's lower edge.
                            Box(
                                modifier = Modifier
                                    .weight(1.0f)
                                    .fillMaxWidth(),
                                content = {
                                    LanguagesLazyColumn(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight(),
                                        items = state.listItems,
                                        callBack = callBacks.onLanguageClicked
                                    )
                                    ShowResultsButton(
                                        modifier = Modifier.align(Alignment.BottomCenter),
                                        buttonType = ButtonType.PRIMARY,
                                        onClick = callBacks.onApplyClicked,
                                    )
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}
