package ru.calvovel.android.filters.presentation.languages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresText
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Screen for picking languages: a top bar, a search field and the language list in a column, with
 * the apply button drawn on top.
 */
@Composable
internal fun FilterLanguagesLayout(
    uiState: LanguagesUiState,
    title: String,
    searchText: String,
    callBacks: FilterLanguagesCallBacks,
) {
    // The Box fills the screen so the bottom-aligned button sits at the screen's bottom edge, not
    // under the last list item.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("FILTER_LANGUAGES_LAYOUT_ROOT_TAG"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // With navigationIcon set to null, onCloseClick is still passed in, but whether it can
            // fire depends on LitresTopAppBar.
            LitresTopAppBar(
                onNavigationClick = callBacks.onCloseClick,
                navigationIcon = null,
                title = { LitresText(title, style = LitresTheme.typography.titleText) },
            )
            // Only the search field gets 16 dp horizontal padding; the list below keeps the full
            // width.
            SearchField(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = searchText,
                onTextChanged = callBacks.onTextChanged,
            )
            // The list is the last child of a column that fills the height, so its bottom rows can
            // lie under the overlaid apply button.
            LanguagesLazyColumn(
                languagesList = uiState.languageItems,
                onLanguageClicked = callBacks.onLanguageClicked
            )
        }

        // The apply button is drawn over the list, pinned to the bottom edge
        ShowResultsButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .testTag("FILTER_LANGUAGES_LAYOUT_APPLY_BUTTON_TAG"),
            buttonType = if (uiState.isAnyLanguageSelected) ButtonType.Primary(false) else ButtonType.Secondary,
            onClick = callBacks.onShowResultsClick,
        )
    }
}
