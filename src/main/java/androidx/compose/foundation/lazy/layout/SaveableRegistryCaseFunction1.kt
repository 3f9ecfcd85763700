package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.genre.compose.GenreBlockGenreBlockLambdaInlinedOnDisposeClosure1x0x1
import rx.SingleSubscriber

/** Single-argument callback whose behaviour is selected by [a]; [b] is the captured value. */
class SaveableRegistryCaseFunction1(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // With no registry any value counts as saveable; otherwise p1 must be non-null or the
            // !! throws.
            0 -> (b as SaveableStateRegistry?)?.canBeSaved(p1!!) ?: true
            1 -> {
                val onPlaced = b as () -> Offset
                onPlaced()
            }

            2 -> {
                val key = b as String
                val statement = p1 as SQLiteConnection
                // Increments the generation of a single work spec row; the id is bound as a
                // parameter rather than concatenated.
                val prepared = statement.prepare("UPDATE workspec SET generation=generation+1 WHERE id=?")
                try {
                    prepared.bindText(1, key)
                    prepared.step()
                } finally {
                    prepared.close()
                }
                Unit
            }

            // Runs the captured function for its side effect and passes p1 through unchanged.
            3 -> {
                val t = b as (Any?) -> Any?
                t.invoke(p1)
                p1
            }

            4 -> {
                val context = b as ComposeFeatureNavigator
                val destinationId = p1 as Long
                // The back stack is popped before the external destination is shown, so the new
                // screen is not stacked on the current one.
                context.popBackStackOrClose()
                // As BookBecamePaidDialog's openBookPurchase: the book card of the id, from My books.
                context.showExternal { openBookCardFragment(destinationId, false, SourceInternal.MyBooks, null) }
                Unit
            }

            5 -> {
                val model = b as PlayerXControlsViewModel
                val book = p1 as DetailedBookDomain
                model.putToArchiveAction(book)
            }

            6 -> {
                val singleSubscriber = b as SingleSubscriber<DetailedBookDomain>
                val it = p1 as DetailedBookDomain
                singleSubscriber.onSuccess(it)
                Unit
            }

            7 -> {
                val popupWidth = b as MutableState<IntSize>
                val it = p1 as IntSize
                popupWidth.value = it
                Unit
            }

            8 -> {
                val data = b as SequenceReviewsUiState.SequenceReviewsData
                val it = p1 as Int
                // Throws if the index is outside the reviews list; callers must pass a position
                // within it.
                data.reviews[it].id
            }

            9 -> {
                val data = b as ArtSliderViewHolder
                val it = p1 as Boolean
                data.viewModel.openList(data.contentBlock, data.homeTab, it)
                Unit
            }

            else -> {
                val invoke = b as GenreHolderViewModel
                GenreBlockGenreBlockLambdaInlinedOnDisposeClosure1x0x1(invoke)
            }
        }
    }
}
