package ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView

class PromoNextBookHolder(
    composeView: ComposeView,
    private val listener: PromoNextBookAdapter.PromoItemListener,
) : RecyclerView.ViewHolder(composeView) {

    init {
        // The composition is kept until the view tree's lifecycle is destroyed, not on detach, so
        // a holder recycled off screen keeps its content.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            LitresTheme(isDarkMode = false) {
                // Nothing is drawn until bind sets a model.
                modelState.value?.let {
                    PromoNextBookBanner(
                        imageUrl = it.data.cover.url,
                        promoDescription = it.data.promoDescription,
                        promoDiscount = it.data.promoDiscount,
                        priceInfo = it.data.priceInfo,
                        onInfoButtonClick = { listener.onPromoInfoClick(it) },
                        onBuyButtonClick = { listener.onBuyClick(it) }
                    )
                }
            }
        }
    }

    fun bind(model: PromoNextBookItem) {
        // Writing the state recomposes the banner; every bind also reports a show, so rebinding
        // the same item reports it again.
        modelState.value = model
        listener.onPromoItemShow(model)
    }

    /**
     * Declared after init, but setContent's lambda only reads it when composition runs, after
     * construction.
     */
    private val modelState = mutableStateOf<PromoNextBookItem?>(null)
}
