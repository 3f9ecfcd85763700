/*
 * Draws one row of a lazy list from its position. It reads the item from the list, casts it to
 * DelegateAdapterItem and picks a composable by the item's type. Language items get the click
 * handler, empty-results items show the empty-search view, and any other type draws nothing.
 */
package ru.calvovel.android.filters.presentation.languages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x4(
    private val items: List<Any>,
    private val onLanguageClicked: (level: ListItemLanguage) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer, 0) {
        val listItem = this.items[index]
        // An entry that is not a DelegateAdapterItem makes this cast throw.
        val item = listItem as DelegateAdapterItem
        when (item) {
            is ItemEmptyResults -> {
                EmptySearchViewHolder()
            }

            is ListItemLanguage -> {
                LanguageViewHolder(item, onLanguageClicked)
            }

            else -> {
            }
        }
    }
}
