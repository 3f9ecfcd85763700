/*
 * Shows a Compose promo card inside a RecyclerView row. The composition is set once when the
 * holder is built and reads modelState, so bind only swaps that state value and Compose redraws
 * the card. Nothing is drawn until the first bind. Each bind also reports the item as shown to the
 * listener.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.book.promotion.presentation.compose.PromoNextBookView
import ru.calvovel.android.design.compose.theme.LitresTheme

internal class PromoNextBookHolder(
    composeView: ComposeView,
    private val listener: PromoNextBookAdapter.PromoItemListener,
) : RecyclerView.ViewHolder(composeView) {

    init {
        // The composition is disposed with the view tree lifecycle, not on detach, so a recycled
        // row keeps its composition and only its state changes.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            LitresTheme(darkTheme = false) {
                // The state is null before the first bind, so the row composes to nothing until
                // then.
                modelState.value?.let {
                    PromoNextBookView(
                        promoNextBookUiModel = it.data,
                        activated = false,
                        onClick = { listener.onPromoItemClick(it, it.bookId) }
                    )
                }
            }
        }
    }

    /**
     * Called on every bind, so a row that scrolls back into view reports onPromoItemShow again.
     */
    fun bind(model: PromoNextBookItem) {
        modelState.value = model
        listener.onPromoItemShow(model)
    }

    private val modelState = mutableStateOf<PromoNextBookItem?>(null)
}
