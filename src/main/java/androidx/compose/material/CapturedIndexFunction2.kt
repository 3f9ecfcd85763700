package androidx.compose.material

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.CompletionException
import kotlin.coroutines.EmptyCoroutineContext
import ru.calvovel.android.audio.R
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabViewModel
import ru.calvovel.android.reader.uikit.color.LitresReaderColors
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/**
 * Multi-case implementation of kotlin.jvm.functions.Function2
 */
class CapturedIndexFunction2(@JvmField val b: Any, @JvmField val a: Int) : Function2<Any?, Any?, Any?> {
  public override fun invoke(p0: Any?, p1: Any?): Any? = when (a) {
    0 -> {
      val content: Function3<Modifier, Composer, Int, Unit> = b as Function3<Modifier, Composer, Int, Unit>
      val composer: Composer = p0 as Composer
      val unchanged: Int = p1 as Int
      // Bit 0 of the changed flags forces execution; otherwise the body is skipped when the low
      // two bits equal 2, meaning nothing changed.
      if (composer.shouldExecute(unchanged and 0x3 != 0x2, unchanged and 0x1)) {
        if (isTraceInProgress()) {
          traceEventStart(-1888468172, unchanged, -1,
              "androidx.compose.material.Scaffold.<anonymous> (Scaffold.kt:234)")
        }
        // The content receives the plain Modifier and fixed changed flags of 54.
        content(Modifier, composer, 54)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    1 -> {
      val recomposer: Recomposer = b as Recomposer
      val changed: Set<Any> = p0 as Set<Any>
      var toRecompose: CancellableContinuation<Unit>? = null
      // Invalidations and the state check are read under the recomposer's lock so they cannot race
      // with other threads that touch them.
      synchronized(recomposer.d) {
        // Changes are recorded only while the recomposer is at least Idle; in earlier states they
        // are dropped.
        if ((recomposer.w.value as Recomposer.State) >= Recomposer.State.Idle) {
          val invalidations = recomposer.i
          if (changed is ScatterSetWrapper) {
            val scatterSet: ScatterSet<Any> = changed.set
            var tmp: Int
            val metadata: LongArray = scatterSet.metadata
            val size: Int = metadata.size - 2
            if (size >= 0) {
              var i: Int = 0
              while (true) {
                var slot: Long = metadata[i]
                // This mask test is true when the 8-byte metadata group holds at least one full
                // slot, so empty groups are skipped whole.
                if ((slot.inv() shl 7) and slot and -9187201950435737472L !=
                    -9187201950435737472L) {
                  // The last group may be partial; this evaluates to 8 for every group before the
                  // final one.
                  tmp = 8 - ((i - size).inv() ushr 31)
                  for (j in 0..<tmp) {
                    // A metadata byte below 128 marks an occupied slot whose element is read at
                    // group*8 + j.
                    if ((slot and 0xFFL) < 128L) {
                      val index: Int = (i shl 3) + j
                      val element: Any = scatterSet.elements[index] as Any
                      // A state object is kept only if it was read in the reader kind 1; any other
                      // changed object is always kept.
                      if (element !is StateObjectImpl ||
                          element.isReadIn(ReaderKind(1))) {
                        invalidations.add(element)
                      }
                    }
                    slot = slot shr 8
                  }
                  // A partial group is the final one, so the scan ends after it.
                  if (tmp != 8) break
                }
                if (i == size) break
                i += 1
              }
            }
          } else {
            val value: Iterator<Any> = changed.iterator()
            while (value.hasNext()) {
              val element: Any = value.next()
              if (element !is StateObjectImpl ||
                  element.isReadIn(ReaderKind(1))) {
                invalidations.add(element)
              }
            }
          }
          // The continuation is taken inside the lock but resumed after it, so resumed work does
          // not run while the lock is held.
          toRecompose = recomposer.c()
        }
      }
      val continuation: CancellableContinuation<Unit>? = toRecompose
      if (continuation != null) {
        continuation.resumeWith(Result.success(Unit))
      }
      Unit
    }
    2 -> {
      val colors: LitresReaderColors = b as LitresReaderColors
      val it: Composer = p0 as Composer
      val `$changed`: Int = p1 as Int
      if (it.shouldExecute(`$changed` and 0x3 != 0x2, `$changed` and 0x1)) {
        if (isTraceInProgress()) {
          traceEventStart(1500803638, `$changed`, -1,
              "ru.calvovel.android.reader.readernew.ui.components.controls.HeaderRow.<anonymous>.<anonymous> (ReaderBottomBar.kt:206)")
        }
        Icon(ImageVector.vectorResource(R.drawable.ic_reader_bar_toc,
            it, 54), stringResource(R.string.reader_menu_toc_etc, it, 0x6), null,
            colors.secondary, it, 0x0, 0x4)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        it.skipToGroupEnd()
      }
      Unit
    }
    3 -> {
      val deferred: CompletableDeferred<Any?> = b as CompletableDeferred<Any?>
      val cause: Throwable? = p1 as Throwable?
      try {
        var result: Boolean
        if (cause == null) {
          // A null cause means success, and p0 is the value; the Boolean says whether this call
          // completed the deferred.
          result = deferred.complete(p0)
        } else {
          val completionException: CompletionException? = cause as? CompletionException
          var failure: Throwable = cause
          if (completionException != null) {
            // A CompletionException is unwrapped to its cause so callers see the real failure;
            // without a cause the wrapper itself is used.
            val unwrapped: Throwable? = completionException.cause
            if (unwrapped != null) {
              failure = unwrapped
            }
          }
          result = deferred.completeExceptionally(failure)
        }
        result
      } catch (e: Throwable) {
        // Any exception from completing is reported to the coroutine exception handler instead of
        // propagating.
        handleCoroutineException(EmptyCoroutineContext, e)
        Unit
      }
    }
    4 -> {
      val logger: Logger = b as Logger
      val throwable: Throwable = p1 as Throwable
      logger.e(throwable)
      Unit
    }
    else -> {
      val model = b as ReaderQuotesTabViewModel
      val color = p0 as SelectionMenuChangeColorView.SelectionColor
      val quote = p1 as QuoteUiModel
      model.onChangeColor(color, quote.payload)
      Unit
    }
  }
}
