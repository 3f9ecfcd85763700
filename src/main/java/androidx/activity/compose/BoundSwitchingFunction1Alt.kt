/*
 * BoundSwitchingFunction1Alt is a second one-argument dispatcher over ten kinds, each using the
 * two bound values and the input in a fixed way. Kinds 0 to 2 register a back handler, a saveable
 * key or a settings observer, then return an object built from the same values as the effect's
 * result. The other kinds scale a bottom sheet's graphics layer, rebuild a drag-to-resize state
 * from a saved list, chain two functions, emit lazy-list items, copy a cursor long, share a book,
 * or detach a cache editor. Casts fail with ClassCastException when a kind is given values of
 * other types.
 */
package androidx.activity.compose

import app.di.typed
import android.app.Activity
import android.content.ContentValues
import android.database.ContentObserver
import android.database.Cursor
import android.provider.Settings
import androidx.activity.compose.internal.BackHandlerDispatcherCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderSaveableStateProviderLambdaInlinedOnDisposeClosure0x0x1
import androidx.compose.foundation.text.BasicSecureTextFieldAndroidPlatformAllowsRevealLastTypedLambdaInlinedOnDisposeClosure5x0x1
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.adaptive.layout.DockedEdge
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.material3.adaptive.layout.a
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import app.lambdas3.LambdaDispatcher
import okhttp3.internal.cache.DiskLruCache
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x1
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x2
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x3
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x4
import ru.calvovel.android.solnovio.ui.choosechapter.layout.`ComposableSingletons$ChooseChapterDataLayoutKt`
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel

class BoundSwitchingFunction1Alt(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Any kind outside 0 to 8 falls to the cache-editor branch.
     */
    override fun invoke(input: Any?) = when (kind) {
        0 -> {
            val compat = first as BackHandlerDispatcherCompat
            val handler = second as ComposePredictiveBackHandler
            val scope = input as LifecycleStartStopEffectScope
            // The handler is added before the result object is built from the scope, dispatcher
            // and handler, which the start/stop effect keeps.
            compat.addHandler(handler)
            PredictiveBackHandlerPredictiveBackHandlerLambdaInlinedOnStopOrDisposeClosure6x0x1(scope, compat, handler)
        }
        1 -> {
            val holder = first as LazySaveableStateHolder
            val key = second
            val scope = input as DisposableEffectScope
            holder.c -= key
            // The returned object, built from holder and key, is the DisposableEffect's result.
            LazySaveableStateHolderSaveableStateProviderLambdaInlinedOnDisposeClosure0x0x1(holder, key)
        }
        2 -> {
            val resolver = first as ContentResolverForSecureTextField
            val observer = second as ContentObserver
            val scope = input as DisposableEffectScope
            // With notifyForDescendants set to false, the observer is told only about changes to
            // that exact settings URI.
            resolver.registerContentObserver(Settings.System.getUriFor("show_password"), false, observer)
            BasicSecureTextFieldAndroidPlatformAllowsRevealLastTypedLambdaInlinedOnDisposeClosure5x0x1(resolver, observer)
        }
        3 -> {
            val sheetState = first as SheetState
            val scaleAnimatable = second as Animatable<Float, *>
            val scope = input as GraphicsLayerScope
            val offset = sheetState.anchoredDraggableState.offset
            val size = scope.size.height
            // Scale the sheet by the animated progress, pivoting at a point derived from its offset.
            if (offset.isNaN().not() && size.isNaN().not() && size != 0f) {
                // The animatable value is read as a Number, then turned into a Float.
                val floatValue = (scaleAnimatable.value as Number).toFloat()
                scope.scaleX = b(scope, floatValue)
                scope.scaleY = c(scope, floatValue)
                // The NaN and zero-height guard keeps this division defined; for example, an
                // offset of -100 with a height of 400 gives a pivot of (-100 + 400) / 400 = 0.75.
                val pivotFractionY = (offset + size) / size
                scope.transformOrigin = TransformOrigin(0.5f, pivotFractionY)
            }
            Unit
        }
        4 -> {
            val dockedEdge = first as DockedEdge
            val layoutDirection = second as LayoutDirection
            input.let {
                // The list must hold at least six entries in a fixed order; for example, [0.5f,
                // state, 100f, 400f, 50f, 300f] gives a width range of 100..400 and a height range
                // of 50..300.
                val list = it as List<*>
                // The configured object returned by apply is the result of this branch.
                a(dockedEdge, layoutDirection).apply {
                    b(list[0] as Float)
                    state = list[1] as DragToResizeState.State
                    widthRange = (list[2] as Float)..(list[3] as Float)
                    heightRange = (list[4] as Float)..(list[5] as Float)
                }
            }
        }
        5 -> {
            val function = first as (Any?) -> Any?
            val function1 = second as (Any?) -> Any?
            function(input)
            // As in the other chaining branch, the order is first then second, both with the same
            // input, and Unit is returned.
            function1(input)
            Unit
        }
        6 -> {
            val items = first as List<*>
            val content = second as (Any?) -> Any?
            val scope = input as LazyListScope
            val dispatcher = LambdaDispatcher(3)
            val contentTypeDefault = ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x1
            // One item is emitted per list element; the key and content-type closures capture the
            // list so they can look up the entry at each index, and the content closure also
            // captures the content function.
            scope.items(items.size, ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x2(dispatcher, items).typed(), ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x3(contentTypeDefault, items),
                composableLambdaInstance(802480018, true, ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x4(items, content)).typed())
            // A single fixed item is added after all list items, so it always comes last.
            scope.item(content = `ComposableSingletons$ChooseChapterDataLayoutKt`.`lambda$1126286061`)
            Unit
        }
        7 -> {
            (first as ContentValues).put("valid_till", (second as Cursor).getLong(input as Int))
            Unit
        }
        8 -> PlayerXControlsViewModel.shareAction(first as PlayerXControlsViewModel, second as Activity, input as DetailedBookDomain)
        else -> {
            val cache = first as DiskLruCache
            val editor = second as DiskLruCache.Editor
            // detach runs while holding the cache object's monitor.
            synchronized(cache) {
                editor.detach()
            }
            Unit
        }
    }
}
