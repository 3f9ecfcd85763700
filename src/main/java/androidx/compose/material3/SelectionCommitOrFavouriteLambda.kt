package androidx.compose.material3

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.ui.SelectionHelper
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesBlockViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

public class SelectionCommitOrFavouriteLambda(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (selector) {
            // 0 was the material3 library's own soft-keyboard listener effect: its listener classes
            // are private to the library, the library carries its own copy, and nothing here
            // builds it.
            1 -> {
                val helper = first as SelectionHelper
                val info = second as SelectionInfo
                // The boolean input is forwarded unchanged as the second argument of
                // commitSelection.
                return helper.readerPresenter.commitSelection(info, input as Boolean)
            }
            else -> {
                val viewModel = first as NextBookInSeriesBlockViewModel
                val block = second as ContentBlockNextBookInSeries
                val item = input as ArtSliderTileItem
                // The toggle is always reported with the upsell source and a null third argument.
                // It is tied to the block's content URL.
                viewModel.onFavouriteToggleClick(item, SourceInternal.Upsell, null, block.contentUrl)
            }
        }
        return Unit
    }
}
