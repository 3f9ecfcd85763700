/*
 * Screen state: the adapter rows plus whether any language is selected.
 */
package ru.calvovel.android.filters.presentation.languages

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * The default flag is derived from the rows. The view model passes it explicitly from its full
 * list instead.
 */
data class LanguagesUiState(val languageItems: List<DelegateAdapterItem> = listOf(),
                            val isAnyLanguageSelected: Boolean = languageItems.any { it is ListItemLanguage && it.isSelected})
