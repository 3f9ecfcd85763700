/*
 * Bundles many unrelated single-argument callbacks into one function type. kind, fixed at
 * construction, picks the branch, and each branch casts captured and the argument p1 to the types
 * it needs. Nothing is kept between invocations beyond the captured value, so one instance can be
 * invoked repeatedly. A captured value or argument of the wrong type for the chosen kind fails
 * with ClassCastException at the cast. Any kind outside 0 to 8 falls to the shelf-deletion branch.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.foundation.pager.x_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

import ui.ralvaLix.HolderContentLambda

import jp.wasabeef.glide.transformations.BlurTransformation

import ru.calvovel.android.checkout.core.presentation.compose.checkout.ClearBooleanStateAction
import ru.calvovel.android.chapterlist.navigator.playerChaptersAndBookmarksNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.sequence.ui.components.TopArtCoverRequestListener
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.shelves.ShelfEventsListener
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding

class ComposeActionDispatcher(
    val captured: Any,
    val kind: Int,
) : (Any?) -> Any? {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Restores a grid state from a saved list. Elements 0 and 1 are read as Number, so any
            // boxed numeric type works, and they become the first two constructor arguments,
            // followed by the captured prefetch strategy.
            val prefetchStrategy = captured as LazyGridPrefetchStrategy
            val list = p1 as List<*>
            LazyGridState(
                (list[0] as Number).toInt(),
                (list[1] as Number).toInt(),
                prefetchStrategy,
            )
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            val placeables = captured as ArrayList<MeasuredPage>
            // Places every captured page, in list order, into the same placement scope given as
            // p1. The size is read once before the loop.
            val size = placeables.size
            for (index in 0 until size) {
                placeables[index].place(p1 as Placeable.PlacementScope)
            }
            Unit
        }

        2 -> {
            val styles = captured as TextLinkStyles
            val range = p1 as AnnotatedString.Range<*>
            // Only Url and Clickable links without their own styles receive the captured styles,
            // through a copy of both the item and the range. A link that already has styles, or
            // any other annotation, is returned as the same range object.
            when (val item = range.item) {
                is LinkAnnotation.Url -> {
                    if (item.styles == null) {
                        @Suppress("UNCHECKED_CAST")
                        (range as AnnotatedString.Range<LinkAnnotation.Url>)
                            .copy(item = item.copy(styles = styles))
                    } else {
                        range
                    }
                }

                is LinkAnnotation.Clickable -> {
                    if (item.styles == null) {
                        @Suppress("UNCHECKED_CAST")
                        (range as AnnotatedString.Range<LinkAnnotation.Clickable>)
                            .copy(item = item.copy(styles = styles))
                    } else {
                        range
                    }
                }

                else -> {
                    range
                }
            }
        }

        3 -> {
            val contentDescription = captured as String
            p1 as SemanticsPropertyReceiver
            p1.contentDescription = contentDescription
            Unit
        }

        4 -> {
            // Returns a Boolean: whether the b property of p1 equals the captured reference.
            val keyInfo = captured as MovableContentStateReference
            (p1 as i0_2).b == keyInfo
        }

        5 -> {
            val navigator = captured as ComposeFeatureNavigator
            @Suppress("UNCHECKED_CAST")
            (p1 as EntryProviderScope<NavKey>).playerChaptersAndBookmarksNavGraph(navigator)
        }

        6 -> {
            val anchoredDraggableOffset = captured as MutableFloatState
            // p1 must be a boxed Float. It is written straight into the captured state, replacing
            // the previous offset.
            anchoredDraggableOffset.floatValue = p1 as Float
            Unit
        }

        7 -> {
            val activeCardState = captured as MutableState<*>
            @Suppress("UNCHECKED_CAST")
            val builder = p1 as RequestBuilder<Any>

            // The listener gets two actions built around the same captured state. The returned
            // builder has the listener attached and a blur transformation applied through request
            // options.
            val requestListener = TopArtCoverRequestListener(
                ClearBooleanStateAction(2, activeCardState),
                x_2(activeCardState, 11)
            )

            builder.listener(requestListener).apply(
                RequestOptions
                    .bitmapTransform(BlurTransformation(150, 1))
            )
        }

        8 -> {
            val holder = captured as SubscriptionPromoSliderViewHolder
            // Replaces the binding's composable content with a composable lambda that wraps
            // HolderContentLambda for the captured holder, and returns the result of setContent.
            with(p1 as StoreMainTabBookListUpdatedBinding) {
                @Suppress("UNCHECKED_CAST")
                composable.setContent(
                    composableLambdaInstance(
                        -828642820,
                        true,
                        HolderContentLambda(holder, 2)
                    ) as @Composable () -> Unit
                )
            }
        }

        else -> {
            // Any kind other than 0 to 8 ends here and reports the captured shelf as deleted to
            // the listener passed as p1.
            val shelf = captured as BookShelf
            (p1 as ShelfEventsListener).onShelfDeleted(shelf)
        }
    }
}
