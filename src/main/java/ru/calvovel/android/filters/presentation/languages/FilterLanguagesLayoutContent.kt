/*
 * Draws the language filter screen in Compose: a top bar, a search field and a scrolling list of
 * language rows, with an apply button laid over the bottom of the list. All state comes in from
 * outside through LanguagesUiState and the search text. Every user action is only forwarded
 * through FilterLanguagesCallBacks: a row or checkbox tap, a keystroke, the clear button or apply.
 * So selection and query change on screen only when the caller recomposes with new values.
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
import androidx.compose.foundation.layout.fillMaxSize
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
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R


/**
 * The outer Box lets the apply button overlap the Column. The Column stacks bar, search field and
 * list from the top, and the list's fillMaxHeight takes whatever height is left after the first
 * two. The button is styled Primary(false) when uiState.isAnyLanguageSelected is true and
 * Secondary otherwise, with the same onShowResultsClick in both cases.
 */
@Composable
internal fun FilterLanguagesLayout(
    uiState: LanguagesUiState,
    title: String,
    searchText: String,
    callBacks: FilterLanguagesCallBacks,
) {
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
            // Both the navigation and the close action leave the screen.
            LitresTopAppBar(
                onNavigationClick = callBacks.onCloseClick,
                onCloseClick = callBacks.onCloseClick,
                title = { Text(title, style = LitresTextStyles.title3) },
            )
            // The 16dp side padding matches the horizontal padding of each language row and its
            // divider, so the field lines up with the list.
            SearchField(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = searchText,
                onTextChanged = callBacks.onTextChanged,
            )
            LanguagesLazyColumn(
                items = uiState.languageItems,
                callBack = callBacks.onLanguageClicked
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

/**
 * Stateless search input: it shows exactly the text it is given and reports edits, so the caller
 * must hold the query and pass it back or typing will appear to do nothing.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (newQuery: String) -> Unit
) {
    LitresTextField(
        modifier = modifier
            .fillMaxWidth(),
        value = text,
        onValueChange = onTextChanged,
        placeholder = {
            Text(text = stringResource(R.string.search))
        },
        leadingIcon = {
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        },
        // Clear button, shown only while there is a query
        trailingIcon = {
            if (text.isNotEmpty()) {
                // Clearing sends an empty string through the same onTextChanged as typing, so the
                // caller's handling of an empty query covers both cases.
                IconButton(onClick = { onTextChanged("") }) {
                    // Both icons use a null contentDescription, so accessibility services treat
                    // them as decoration.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    )
}

/**
 * Full-width bottom bar for the apply action; the caller passes the alignment and test tag through
 * the modifier.
 */
@Composable
fun ShowResultsButton(
    modifier: Modifier = Modifier,
    buttonType: ButtonType,
    onClick: () -> Unit
) {
    // Modifier order matters here. Padding comes before shadow and background, so the top 12dp
    // strip stays transparent. The 16dp shadow, left unclipped, spreads from the padded edge over
    // the rows above it. The background then hides the rows that scroll behind the button.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .shadow(elevation = 16.dp, shape = RectangleShape, clip = false)
            .background(color = MaterialTheme.colorScheme.background),
    ) {
        // The button sits at the bottom centre with 16dp on every side. Its label is the
        // speed_control_apply_title string.
        LitresButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            type = buttonType,
            size = ButtonSize.L,
            text = stringResource(R.string.speed_control_apply_title),
            onClick = onClick
        )
    }
}

/**
 * Only ListItemLanguage entries are drawn. Any other DelegateAdapterItem in the list still takes a
 * slot in the lazy list but renders nothing.
 */
@Composable
fun LanguagesLazyColumn(
    modifier: Modifier = Modifier,
    items: List<DelegateAdapterItem>,
    callBack: (ListItemLanguage) -> Unit
) {
    // Scroll position is reset whenever the number of items changes
    val state = remember(items.size) { LazyListState() }

    // The 100dp bottom content padding lets the last rows scroll up past the apply button that is
    // overlaid at the bottom of the screen; without it they would stay hidden underneath.
    LazyColumn(
        modifier = modifier
            .fillMaxHeight()
            .testTag("FILTER_LANGUAGES_LAYOUT_LIST_ITEMS_TAG"),
        state = state,
        contentPadding = PaddingValues(top = 24.dp, bottom = 100.dp),
        content = {
            items(items) { item ->
                if (item is ListItemLanguage) {
                    LanguageViewHolder(
                        item = item,
                        onClick = callBack
                    )
                }
            }
        }
    )
}

/**
 * Tapping the row and tapping the checkbox both call onClick with the same item. The checkbox
 * shows item.isSelected and keeps no state of its own, so the tick flips only when a new item with
 * the changed flag is passed in.
 */
@Composable
fun LanguageViewHolder(
    item: ListItemLanguage,
    onClick: (item: ListItemLanguage) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .clickable { onClick(item) }
            .testTag("FILTER_LANGUAGES_LAYOUT_LANGUAGE_ITEM_TAG")
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // flagIcon goes straight to painterResource, so it has to be a valid drawable resource
            // id. The flag is drawn at 24 by 16dp with a 1dp border of black at 15% alpha.
            Image(
                painterResource(item.flagIcon),
                stringResource(R.string.authorization_country_code),
                modifier = Modifier
                    .height(16.dp)
                    .width(24.dp)
                    .border(1.dp, Color.Black.copy(alpha = 0.15f))
            )
            LitresSpacer(width = 8.dp)
            // weight(1f) gives the name all space between flag and checkbox, keeping the checkbox
            // at the row's end however long the name is.
            Text(
                text = item.name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.getContentPrimary(),
                fontWeight = FontWeight.Normal,
                style = LitresTextStyles.bodyM
            )
            LitresCheckbox(
                modifier = Modifier,
                checked = item.isSelected,
                onCheckedChange = { onClick(item) },
            )
        }

        // The divider is inset by the same 16dp as the row content.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

/**
 * Empty-search message: a bold title and a hint line, centred horizontally below a 48dp gap; the
 * caller decides where to place it through the modifier.
 */
@Composable
fun EmptySearchViewHolder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.empty_search),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.title3
        )
        LitresSpacer(height = 8.dp)
        Text(
            text = stringResource(id = R.string.filters_try_changing_query),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            fontWeight = FontWeight.Normal,
            style = LitresTextStyles.bodyL
        )
    }
}
