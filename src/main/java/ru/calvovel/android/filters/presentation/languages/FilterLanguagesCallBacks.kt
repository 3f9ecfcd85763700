/*
 * Groups the four handlers of the languages filter so they travel as one value.
 */
package ru.calvovel.android.filters.presentation.languages

data class FilterLanguagesCallBacks(
    val onCloseClick: () -> Unit,

    val onTextChanged: (value: String) -> Unit,

    val onLanguageClicked: (level: ListItemLanguage) -> Unit,

    val onShowResultsClick: () -> Unit
)
