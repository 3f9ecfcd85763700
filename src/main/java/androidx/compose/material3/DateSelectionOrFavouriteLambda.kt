package androidx.compose.material3

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * a equal to 0 handles date selection, and any other value handles the favourite toggle.
 */
class DateSelectionOrFavouriteLambda(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? = when (a) {
        0 ->
            {
                // All three dates may be null, because the casts to Long? let null through to
                // updateDateSelection.
                val newDate: Long? = p1 as Long?
                val dateTimestamp: Long? = b as Long?
                val lastSelectedDate: Long? = c as Long?
                @Suppress("UNCHECKED_CAST")
                val onDateSelected: (Long?, Long?) -> Unit = d as (Long?, Long?) -> Unit
                updateDateSelection(newDate!!, dateTimestamp, lastSelectedDate, onDateSelected)
            }
        else ->
            {
                val viewModel: PromoBlockArtSliderViewHolderViewModel = b as PromoBlockArtSliderViewHolderViewModel
                val tab: HomeTab = c as HomeTab
                val block: ContentBlockPromoBlockSlider = d as ContentBlockPromoBlockSlider
                val item: ArtSliderTileItem = p1 as ArtSliderTileItem
                // The source comes from the tab and the URL from the block, while the third
                // argument is always null here.
                viewModel
                    .onFavouriteToggleClick(
                        item,
                        tab.sourceInternal,
                        null,
                        block.contentUrl
                    )
            }
    }
}

/** A range selection step: a first click (or a click after a full range) sets the start only; a later
 * date sets the end; an earlier date restarts the range. */
private fun updateDateSelection(
    dateInMillis: Long,
    currentStartDateMillis: Long?,
    currentEndDateMillis: Long?,
    onDatesSelectionChange: (startDateMillis: Long?, endDateMillis: Long?) -> Unit
) {
    if ((currentStartDateMillis == null && currentEndDateMillis == null) ||
        (currentStartDateMillis != null && currentEndDateMillis != null)
    ) {
        onDatesSelectionChange(dateInMillis, null)
    } else if (currentStartDateMillis != null && dateInMillis >= currentStartDateMillis) {
        onDatesSelectionChange(currentStartDateMillis, dateInMillis)
    } else {
        onDatesSelectionChange(dateInMillis, null)
    }
}
