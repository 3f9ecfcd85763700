/*
 * Implements one Function1 that runs one of six unrelated actions, chosen by caseIndex and fixed
 * at construction, each casting payload and the call argument to the types that case needs. The
 * actions are: consuming a drag delta on a LazyStaggeredGridState, checking whether a
 * drag-and-drop event offers an accepted media type, setting pane semantics, forwarding an author
 * subscription toggle, registering the authors list navigation graph, and showing or hiding a
 * profile view. Only the scroll case and the media check return a real value; the others return
 * Unit. If caseIndex and payload do not match, the cast throws ClassCastException.
 */
package androidx.compose.foundation.lazy.staggeredgrid

import android.view.View
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole
import androidx.compose.material3.adaptive.layout.R
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver
import androidx.compose.material3.adaptive.layout.internal.Strings
import androidx.compose.material3.adaptive.layout.internal.getString
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.navigation3.runtime.EntryProviderScope
import kotlin.math.abs
import util.mathconst.FloatMath
import ru.calvovel.android.authorslist.ui.authorsListNavGraph
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.BookCardAuthorViewHolder
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

class MultiActionLambda(
    val payload: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = payload as LazyStaggeredGridState
                // The incoming delta is negated here and negated again on return, so the caller
                // gets the consumed amount back in its own sign convention.
                var scrollDelta = -(p1 as Float)
                val validationInProcess = state.measureResultState
                // A negative delta needs forward scrolling and a positive one needs backward
                // scrolling. At either end the delta becomes zero, so nothing is reported as
                // consumed.
                if (scrollDelta < 0.0f && !state.canScrollForward ||
                    scrollDelta > 0.0f && !state.canScrollBackward
                ) {
                    scrollDelta = 0.0f
                } else {
                    // Precondition: any sub-pixel remainder left from the last call must be at
                    // most half a pixel, otherwise this throws IllegalStateException.
                    if (!(abs(state.pendingScrollDelta) <= 0.5f)) {
                        throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    // Fractions build up here, so the sub-pixel remainders of earlier drags are
                    // kept.
                    state.pendingScrollDelta += scrollDelta

                    if (abs(state.pendingScrollDelta) > 0.5f) {
                        val pendingBefore = state.pendingScrollDelta
                        // Only whole pixels are shifted. For example, a remainder of 0.3 plus a
                        // delta of 2.4 gives 2.7, which rounds to 3.
                        val scrollAmount = FloatMath.roundToInt(pendingBefore)
                        // consume some or all of the pending scroll.
                        val preMeasureResult = validationInProcess.value.copyWithScrollDeltaWithoutRemeasure(
                            scrollAmount,
                            !state.hasLookaheadOccurred,
                        )?.let { result ->
                            val incoming = state.incomingMeasureResult
                            // With no incoming result, the shifted current result is used as is.
                            // Otherwise the incoming result must also shift in place, and if it
                            // cannot, the whole chain yields null and a remeasure is forced.
                            if (incoming == null) {
                                result
                            } else {
                                incoming.copyWithScrollDeltaWithoutRemeasure(scrollAmount, true)?.let {
                                    state.incomingMeasureResult = it
                                    result
                                }
                            }
                        }

                        if (preMeasureResult != null) {
                            // apply the shifted result directly and invalidate the measurement scope.
                            state.applyMeasureResult(
                                result = preMeasureResult,
                                isLookingAhead = state.hasLookaheadOccurred,
                                visibleItemsStayedTheSame = true,
                            )
                            state.measurementScopeInvalidator.invalidateScope()
                            // The amount reported as consumed is the pending value before applying
                            // minus what is still pending afterwards.
                            state.onScrollConsumed(pendingBefore - state.pendingScrollDelta, preMeasureResult)
                        } else {
                            // the result could not be shifted in place, so a remeasure is forced.
                            state.remeasurement?.forceRemeasure()
                            // The unshifted current result is reported because no shifted result
                            // exists.
                            state.onScrollConsumed(
                                pendingBefore - state.pendingScrollDelta,
                                validationInProcess.value,
                            )
                        }
                    }

                    // drop the part of the pending scroll that was not consumed
                    if (!(abs(state.pendingScrollDelta) <= 0.5f)) {
                        // Whatever is still pending was not consumed, so it is removed from the
                        // returned amount. For example, a delta of -10 with -4 left over becomes
                        // -6, and the call returns 6.
                        scrollDelta -= state.pendingScrollDelta
                        state.pendingScrollDelta = 0.0f
                    }
                }

                // here the pendingScrollDelta is again in the (-0.5..0.5) range
                -scrollDelta
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mediaTypesProvider = payload as () -> Iterable<MediaType>
                // Returns true if any provided media type is MediaType.All, or if its
                // representation is one of the MIME types in the drag clip description.
                val event = (p1 as DragAndDropEvent).toAndroidDragEvent()

                val clip = event.clipDescription
                mediaTypesProvider().any {
                    it == MediaType.All ||
                            clip.hasMimeType(it.representation)
                }
            }
            2 -> {
                val paneRole = payload as PaneScaffoldRole
                val _node = p1 as DelegableSemanticsPropertyReceiver

                // The node becomes a traversal group, so accessibility services move through the
                // pane's children together.
                _node.isTraversalGroup = true

                // Only the three ThreePaneScaffoldRole values get a default localized pane title.
                // Any other role leaves paneTitle unset.
                when (paneRole as? ThreePaneScaffoldRole) {
                    ThreePaneScaffoldRole.Primary -> Strings(R.string.m3_adaptive_default_pane_title_primary)
                    ThreePaneScaffoldRole.Secondary -> Strings(R.string.m3_adaptive_default_pane_title_secondary)
                    ThreePaneScaffoldRole.Tertiary -> Strings(R.string.m3_adaptive_default_pane_title_tertiary)
                    else -> null
                }?.let { _node.paneTitle = _node.getString(it) }
                Unit
            }
            3 -> {
                val holder = payload as BookCardAuthorViewHolder
                // The String argument is wrapped in a subscription toggle action and sent to the
                // holder's shared click listener.
                holder.genericBookItemClickListener.onClick(ActionType.ToggleAuthorSubscription(p1 as String))
                Unit
            }
            4 -> {
                val navigator = payload as ComposeFeatureNavigator
                authorsListNavGraph(p1 as EntryProviderScope<*>, navigator)
                Unit
            }
            else -> {
                val fragment = payload as ProfileFragment
                // GONE is used for hiding, rather than INVISIBLE, so the view also gives up its
                // layout space.
                if (p1 as Boolean) {
                    fragment.viewBinding.newProfileSubscriptions.visibility = View.VISIBLE
                } else {
                    fragment.viewBinding.newProfileSubscriptions.visibility = View.GONE
                }
                Unit
            }
        }
    }
}
