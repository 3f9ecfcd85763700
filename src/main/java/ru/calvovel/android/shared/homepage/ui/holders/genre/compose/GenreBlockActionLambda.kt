/*
 * Adapts one of two unrelated actions to a single (Any?) -> Any? function, with branch choosing
 * how the three untyped fields and the input are read. In branch 0 the input is a tapped slider
 * tile, forwarded to the genre view model's favourite toggle. Otherwise the input is a
 * LazyListScope that receives one item per book in the sorting list. The fields must hold the
 * types the chosen branch casts to.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre.compose

import android.os.Parcelable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.calvovel.android.booklist.ui.SortingBottomSheetSortingOptionsListLambdaInlinedItemsDefaultClosure0x0x0x1
import ru.calvovel.android.booklist.ui.SortingBottomSheetSortingOptionsListLambdaInlinedItemsDefaultClosure0x0x0x3
import ru.calvovel.android.booklist.ui.SortingBottomSheetSortingOptionsListLambdaInlinedItemsDefaultClosure0x0x0x4
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem
import app.di.typed

// Branch 0 toggles the favourite state of a genre block item; any other branch fills the sorting options list.
class GenreBlockActionLambda(
    val branch: Int,
    val tabOrOrder: Parcelable,
    val viewModelOrItems: Any,
    val genreOrCallback: Any,
) : (Any?) -> Any? {

    /**
     * Both branches return Unit, so the Any? result carries no data and invoke is used only for
     * its side effect.
     */
    override fun invoke(input: Any?): Any? =
        when (branch) {
            0 -> {
                // Each cast throws ClassCastException unless viewModelOrItems is a
                // GenreHolderViewModel, tabOrOrder a HomeTab and genreOrCallback a
                // ContentBlockGenre.
                val viewModel = viewModelOrItems as GenreHolderViewModel
                // The tile goes to the view model with the tab's sourceInternal and the block's
                // topArtsUrl; the third argument is always null here.
                viewModel.onFavouriteToggleClick(
                    input as ArtSliderTileItem,
                    (tabOrOrder as HomeTab).sourceInternal,
                    null,
                    (genreOrCallback as ContentBlockGenre).topArtsUrl,
                )
                Unit
            }
            else -> {
                // In this branch the same fields are read as the book list, the current order and
                // the selection callback. items(count = books.size) emits one lazy row per entry,
                // so an empty list emits none.
                val books = viewModelOrItems as List<*>
                val sortingOption = tabOrOrder as ArtsOrderDomain
                val onSelectOption = genreOrCallback as (ArtsOrderDomain) -> Unit
                (input as LazyListScope).items(
                        count = books.size,
                        key = null,
                        contentType = SortingBottomSheetSortingOptionsListLambdaInlinedItemsDefaultClosure0x0x0x3(
                            SortingBottomSheetSortingOptionsListLambdaInlinedItemsDefaultClosure0x0x0x1,
                            books,
                        ),
                        itemContent = composableLambdaInstance(
                            802480018,
                            true,
                            SortingBottomSheetSortingOptionsListLambdaInlinedItemsDefaultClosure0x0x0x4(
                                books,
                                sortingOption,
                                onSelectOption,
                            ),
                        ).typed(),
                    )
                Unit
            }
        }
}
