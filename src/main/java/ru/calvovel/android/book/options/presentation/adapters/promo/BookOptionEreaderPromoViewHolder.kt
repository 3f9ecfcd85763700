/*
 * Hosts the promo composable in a RecyclerView row and sets its content once, in init, rather than
 * per bind.
 */
package ru.calvovel.android.book.options.presentation.adapters.promo

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.book.options.presentation.ui.compose.BookOptionEreaderPromoLayout

/**
 * ViewHolder that hosts a Compose layout for the EReader promotion block.
 */
class BookOptionEreaderPromoViewHolder(
    composeView: ComposeView,
) : RecyclerView.ViewHolder(composeView) {

    init {
        // The composition is disposed only when the view tree's lifecycle owner is destroyed, not
        // when the row detaches, so recycled rows keep their content.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        composeView.setContent {
            MaterialTheme {
                BookOptionEreaderPromoLayout()
            }
        }
    }
}
