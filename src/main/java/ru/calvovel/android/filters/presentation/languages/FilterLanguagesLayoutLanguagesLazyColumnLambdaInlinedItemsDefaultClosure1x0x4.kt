package ru.calvovel.android.filters.presentation.languages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x4(
    private val items: List<Any>,
    private val onLanguageClicked: (level: ListItemLanguage) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val listItem = this.items[index]
        // Throws ClassCastException if the list holds anything that is not a DelegateAdapterItem.
        val item = listItem as DelegateAdapterItem
        // Any other DelegateAdapterItem type renders nothing, so the row is empty rather than
        // failing.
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
