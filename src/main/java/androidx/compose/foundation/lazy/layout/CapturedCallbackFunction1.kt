/*
 * Implements one callback object that picks its behaviour from the integer a on each call, casting
 * the captured b and the argument p1 to the types that branch expects. If b or p1 is of another
 * type, the call fails with ClassCastException at the cast. Branches that only perform an action
 * return Unit. Branches 3, 4 and 5 return whatever their last call produces, so what the caller
 * gets back depends on a.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.fromToken
import androidx.compose.material3.ma_2
import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.currentValueOf
import androidx.navigation3.runtime.EntryProviderScope
import com.vk.id.internal.api.VKIDApiService
import com.vk.id.network.http.HttpResponse
import kotlinx.coroutines.rx3.DispatcherScheduler
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.feature.pdfreader.navigator.pdfReaderNavGraph
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlockViewModel
import scheduler.SchedulerWorkerAction

/** Single-argument callback whose behaviour is selected by [a]; [b] is the captured value. */
class CapturedCallbackFunction1(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val placeable = b as Placeable
                val placementScope = p1 as Placeable.PlacementScope
                // Places the captured placeable at offset (0, 0) in the parent, using the
                // placement scope passed in as p1.
                with(placementScope) { placeable.place(0, 0) }
                Unit
            }

            1 -> {
                val popupHost = b as AndroidTextContextMenuToolbarProvider
                // The invalidate call runs only when h is non-null; otherwise this branch does
                // nothing.
                val toolbar = popupHost.h
                toolbar?.invalidate()
                Unit
            }

            2 -> {
                val state = b as TextFieldSelectionState
                state.clearHandleDragging()
                Unit
            }

            3 -> {
                // Draws the indicator line clipped to the text field's container shape.
                val item = b as IndicatorLineNode
                val data = p1 as CacheDrawScope
                // The width is converted to pixels in the draw scope's density, so it is in the
                // same units as data.size used for the strip below.
                val strokeWidthFocusedPx = with(data) { item.A.value.toPx() }
                val outlineWithoutIndicator = Path()
                val shapes = item.z
                // Uses the shape held in z when it is set; otherwise it falls back to the filled
                // text field container shape resolved from LocalShapes.
                outlineWithoutIndicator.addOutline(
                    (shapes ?: item.currentValueOf(LocalShapes).fromToken(FilledTextFieldTokens.ContainerShape))
                        .createOutline(
                            data.size,
                            data.layoutDirection,
                            data
                        )
                )
                val borderStroke = Path()
                // The rectangle is a strip as tall as the stroke along the bottom edge. For a 200
                // by 56 px size and a 2 px stroke, it spans y 54 to 56 across the full width.
                borderStroke.addRect(Rect(0f, data.size.height - strokeWidthFocusedPx, data.size.width, data.size.height))
                // Intersecting the strip with the shape outline keeps the line inside the
                // container's corners instead of drawing a plain rectangle.
                val path = borderStroke.and(outlineWithoutIndicator)
                // The draw result built from the clipped path is this branch's return value, which
                // the cache draw block receives.
                data.onDrawWithContent(ma_2(0, path, item))
            }

            4 -> {
                val state = b as DispatcherScheduler.DispatcherWorker
                val disposable = p1 as Function1<*, *>
                // Only builds and returns the worker action; nothing is run here.
                SchedulerWorkerAction(1, state, disposable)
            }

            5 -> {
                val apiService = b as VKIDApiService
                val httpResponse = p1 as HttpResponse
                VKIDApiService.a(apiService, httpResponse)
            }

            6 -> {
                val navigator = b as ComposeFeatureNavigator
                val builder = p1 as EntryProviderScope
                pdfReaderNavGraph(builder, navigator)
                Unit
            }

            7 -> {
                val block = b as () -> Unit
                block()
                Unit
            }

            else -> {
                // Any a outside 0 to 7 lands in this branch, so p1 must be an Int here.
                val invoke = b as ArtRatingBlockViewModel
                val it = p1 as Int
                invoke.onRatingClick(it)
                Unit
            }
        }
    }
}
