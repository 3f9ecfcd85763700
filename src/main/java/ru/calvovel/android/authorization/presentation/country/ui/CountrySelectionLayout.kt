/*
 * Renders a country-picker screen in Compose: a title, a search field, then either a centered
 * spinner, an empty-result message or a scrolling list of country rows. The layout holds no state
 * of its own; loading flag, filter text, visible rows and failure arrive as parameters, and user
 * input leaves through CountrySelectionCallbacks, as typed text from the field and the tapped
 * CountryModel from a row. Each row finds its flag drawable by country code at runtime and shades
 * itself when highlighted. The preview wires the layout to local mutable state to show the
 * filter-and-highlight loop.
 */
package ru.calvovel.android.authorization.presentation.country.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.presentation.FlagImage
import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.CircularProgressIndicator
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.strings.R

/**
 * The search field is given filterText as its value, so the caller must store each onTextChanged
 * value and pass it back for typing to appear.
 */
@Composable
fun CountrySelectionLayout(
    isLoading: Boolean,
    filterText: String,
    visibleCountries: List<SelectionCountryItem>,
    failure: NetworkFailure?,
    callbacks: CountrySelectionCallbacks
) {
    Column(
        modifier = Modifier.testTag("COUNTRY_SELECTION_LAYOUT_ROOT_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.authorization_country_code),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.subhead,
        )

        CountryInputLayout(
            modifier = Modifier.padding(vertical = 12.dp),
            text = filterText,
            onTextChanged = callbacks.onTextChanged
        )

        // Loading wins over emptiness: an empty list while loading shows the spinner, not the
        // no-results text. The two equal weighted spacers split the leftover height, which centres
        // the spinner vertically.
        if (isLoading) {
            Spacer(modifier = Modifier.weight(1f))
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.weight(1f))
        } else if (visibleCountries.isEmpty()) {
            LitresSpacer(8.dp)
            Text(
                text = stringResource(id = R.string.authorization_no_such_countries),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.contentSecondary,
                style = LitresTextStyles.bodyM
            )
        } else {
            // Navigation-bar insets go in as content padding rather than outer padding, so the
            // list still fills the screen while its last row can scroll clear of the system bar.
            LazyColumn(
                modifier = Modifier
                    .testTag("COUNTRY_SELECTION_LAYOUT_COUNTRY_ITEMS_TAG")
                    .fillMaxSize(),
                contentPadding = WindowInsets.navigationBars.asPaddingValues()
            ) {
                // No key is supplied, so rows are tracked by position in the list.
                items(visibleCountries) { item ->
                    CountryItem(item, callbacks.onCountrySelected)
                }
            }
        }
    }

    // The effect sits outside the Column and receives the failure as its argument; with a null
    // failure the message lambda yields null through the safe call.
    ShowToastEffect(failure) { failure?.getErrorMessage() }
}

@Preview
@Composable
fun CountrySelectionLayoutPreview() {
    // remember keeps these fixed sample models across preview recompositions.
    val countries = remember {
        listOf(
            CountryModel("Россия", "ru", 7, true),
            CountryModel("English", "en", 1, true)
        )
    }
    val filterTextState = remember { mutableStateOf("") }
    val countriesListState = remember {
        mutableStateOf(countries.map {
            // The initial list highlights the row whose countryCode is "ru".
            SelectionCountryItem(it, isHighlighted = it.countryCode == "ru")
        })
    }
    val callbacks = remember {
        // Typing filters by name, ignoring case, and rebuilds every item with the "ru" highlight,
        // discarding any earlier tap. For example "eng" keeps only English, while an empty string
        // keeps both because every name contains "".
        CountrySelectionCallbacks(
            onTextChanged = { text ->
                filterTextState.value = text
                countriesListState.value = countries
                    .filter { it.name.contains(text, ignoreCase = true) }
                    .map { SelectionCountryItem(it, isHighlighted = it.countryCode == "ru") }
            },
            onCountrySelected = { country ->
                countriesListState.value = countriesListState.value.map {
                    // Only the item whose model equals the tapped country is highlighted; all
                    // others are cleared.
                    SelectionCountryItem(it.model, isHighlighted = it.model == country)
                }
            })
    }
    AuthLayout({}, {}, true) {
        CountrySelectionLayout(
            isLoading = false,
            filterText = filterTextState.value,
            visibleCountries = countriesListState.value,
            failure = null,
            callbacks = callbacks
        )
    }
}

/**
 * The caller's modifier is applied first and fillMaxWidth is appended. ImeAction.Done only sets
 * the keyboard's action button, since no keyboard actions are passed. The placeholder reuses the
 * title's string.
 */
@Composable
fun CountryInputLayout(modifier: Modifier, text: String, onTextChanged: (String) -> Unit) {
    LitresTextField(
        value = text,
        modifier = modifier.fillMaxWidth(),
        onValueChange = onTextChanged,
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        placeholder = { Text(text = stringResource(id = R.string.authorization_country_code)) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    )
}

@Composable
fun CountryItem(
    item: SelectionCountryItem,
    onCountryClick: (CountryModel) -> Unit
) {
    val context = LocalContext.current
    // Drawable id of the country's flag, recomputed only when the country code changes
    val flagRes by remember(item.model.countryCode) {
        derivedStateOf {
            context.resources.getIdentifier(
                item.model.countryCode.lowercase(),
                "drawable",
                context.packageName
            )
        }
    }
    // One interaction source is shared by the row and the flag, so presses on either report to the
    // same source.
    val interactionSource = remember { MutableInteractionSource() }
    // Highlighted rows use the accent background; the rest use the theme background.
    val background = if (item.isHighlighted) {
        MaterialTheme.colorScheme.backgroundAccent
    } else {
        MaterialTheme.colorScheme.background
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onCountryClick(item.model) }
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .testTag("COUNTRY_SELECTION_LAYOUT_COUNTRY_ITEM_TAG"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The flag receives its own click lambda with the same action as the row, so tapping it
        // also reports the country.
        FlagImage(
            flagRes,
            interactionSource,
            { onCountryClick(item.model) }
        )
        LitresSpacer(12.dp)
        // weight(1f) gives the name all spare width, pushing the phone code to the row's end.
        Text(
            text = item.model.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(8.dp)
        Text(
            text = item.model.showingPhoneCode,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
    }
}
