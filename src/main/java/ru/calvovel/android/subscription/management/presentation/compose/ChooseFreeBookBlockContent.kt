/*
 * Fills a ColumnScope slot with a fixed bookshelf description text followed by the free-book
 * action and footer block. The three constructor values are passed unchanged to
 * FreeBookActionAndFooterBlock.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.common.presentation.model.FreeBookBlockUiModel

class ChooseFreeBookBlockContent(
    val freeBookBlock: FreeBookBlockUiModel,
    val enabled: Boolean,
    val onClick: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        scope: ColumnScope,
    ) {
        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.subscription_management_bookshelf_description),
            style = LitresTextStyles.bodyM
        )
        // This is called on the column scope, so the block lays out as further children of the
        // same column, below the description.
        scope.FreeBookActionAndFooterBlock(freeBookBlock, enabled, onClick)
    }
}
