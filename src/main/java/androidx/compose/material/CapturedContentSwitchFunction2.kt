package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.clicklisteners.readPrivateField
import app.deferred.suppliers.ScreenComposableLambda
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookHolder
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.profile.presentation.ProfileYearReviewViewHolder
import ru.calvovel.android.reader.readernew.ui.components.selection.PickerSide
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.year.review.ui.YearReviewLargeViewHolderLayout

/** Shared function object whose behaviour is chosen by [caseIndex]. */
class CapturedContentSwitchFunction2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * What p1 and p2 carry depends on the branch. Cases 0 to 2 take a Composer and change flags,
     * case 3 takes two Floats, and the last case takes a tile item and its position.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (captured as @Composable () -> Unit).let { content ->
            runComposable(p1, p2) {
                ProvideTextStyle(
                    value = MaterialTheme.typography.caption.copy(
                        textAlign = TextAlign.Center,
                    ),
                    content = content,
                )
            }
        }

        1 -> (captured as PromoNextBookHolder).let {
            runComposable(p1, p2) {
                // rememberComposableLambda keeps the content lambda across recompositions under a
                // fixed key.
                LitresTheme(content = rememberComposableLambda(-1000324498, true, ScreenComposableLambda(it, 2)) as @Composable () -> Unit)
            }
        }

        2 -> (captured as ProfileYearReviewViewHolder).let {
            runComposable(p1, p2) {
                // PaddingValues takes start, top, end, bottom, so there is 16dp on three sides and
                // none at the bottom. Both callbacks are remembered per holder, so they are
                // rebuilt only when the holder changes.
                // This version's layout has a close action instead of "all books"; both callbacks
                // are the holder's, for the year review banner (as its bind() passes them).
                YearReviewLargeViewHolderLayout(
                    padding = PaddingValues(
                        16.dp,
                        16.dp,
                        16.dp,
                        0.dp,
                    ),
                    onCloseClick = remember(it) {
                        { (readPrivateField(it, "onCloseClick") as (ProfileBannerDomain) -> Unit).invoke(ProfileBannerDomain.YearReview) }
                    },
                    onButtonClick = remember(it) {
                        { (readPrivateField(it, "onBannerClick") as (ProfileBannerDomain) -> Unit).invoke(ProfileBannerDomain.YearReview) }
                    },
                )
            }
        }

        3 -> (captured as (PickerSide, Float, Float) -> Unit).let {
            // This branch always reports PickerSide.START.
            it.invoke(PickerSide.START, p1 as Float, p2 as Float)
        }

        else -> (captured as ArtSliderViewHolder).let {
            val item = p1 as ArtSliderTileItem
            val position = p2 as Int
            // The home tab and content block come from the holder, not from the tile item.
            it.viewModel.openBook(
                artSliderTileItem = item,
                position = position,
                homeTab = it.homeTab,
                contentBlockSlider = it.contentBlock,
            )
            Unit
        }
    }
}

/** Runs [content] with the composer and change flags that were handed to this function object. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
