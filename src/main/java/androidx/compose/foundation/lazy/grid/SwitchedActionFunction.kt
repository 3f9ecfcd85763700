/*
 * Type-erased single-argument function whose branch is picked by caseId, closing over two values,
 * captured and capturedExtra. One case measures a lazy-grid item standalone and another maps a
 * value into a MediatorLiveData. Others hide a reader menu host with a pending action built from
 * the chosen item, emit one list item per subscription option, or copy a scale and an offset onto
 * a graphics layer.
 */
package androidx.compose.foundation.lazy.grid

import app.di.typed
import androidx.arch.core.util.Function
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.internal.selection.ItemKeyFunction
import androidx.compose.material.PendingActionFunction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.MediatorLiveData
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuScreenHost
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x1
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x2
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x3
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x4

/**
 * Here caseId is the first constructor argument. Ids other than 0 to 3 fall into the
 * graphics-layer branch.
 */
class SwitchedActionFunction(
    val caseId: Int,
    val captured: Any?,
    val capturedExtra: Any?
  ) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(p1: Any?): Any? = when (caseId) {
    0 -> {
      val lineProvider = captured as LazyGridMeasuredLineProvider
      val itemProvider = capturedExtra as LazyGridMeasuredItemProvider
      val index = p1 as Int
      // The item is measured outside any real line: line is fixed at 0, and its span is looked up
      // so that its constraints match that span.
      val span = lineProvider.spanOf(index)
      itemProvider.getAndMeasure(
          index = index,
          line = 0,
          span = span,
          constraints = lineProvider.childConstraints(0, span),
      )
    }
    // Maps p1 through the captured Function and sets the result on the mediator. LiveData.setValue
    // must be called on the main thread.
    1 -> (captured as MediatorLiveData<Any?>).setValue((capturedExtra as Function<Any?, Any?>).apply(p1))

    2 -> {
      val host: ReaderScreenHost = captured as ReaderMenuScreenHost
      val onItemSelected = capturedExtra as Function1<*, *>
      val matchedItem = p1 as ReaderMenuItem
      // The callback and the selected item are wrapped together and handed to hide, instead of
      // calling onItemSelected directly here.
      host.hide(PendingActionFunction(4, onItemSelected, matchedItem))
      Unit
    }
    3 -> {
      val options = captured as List<*>
      val onOptionClick = capturedExtra as Function1<*, *>
      val scope = p1 as LazyListScope
      val keyFunction = ItemKeyFunction(13)
      val contentTypeFactory = LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x1
      // Adds one item per option. The key and content-type lambdas each read options by index, and
      // the composable content also receives the click callback.
      scope.items(
          options.size,
          LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x2(keyFunction, options).typed(),
          LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x3(contentTypeFactory, options),
          composableLambdaInstance(
              802480018,
              true,
              LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetLambdaInlinedItemsDefaultClosure1x0x1x0x4(options, onOptionClick)
          ) as @Composable LazyItemScope.(Int) -> Unit
      )
      Unit
    }
    else -> {
      val scale: FloatState = captured as MutableFloatState
      val offset: State<Offset> = capturedExtra as MutableState<Offset>
      val scope = p1 as GraphicsLayerScope
      // The same scale goes to both axes, so the layer scales uniformly. Both states are read each
      // time the layer block runs, so changes to them show up on the next run.
      scope.scaleX = scale.floatValue
      scope.scaleY = scale.floatValue
      scope.translationX = offset.value.x
      scope.translationY = offset.value.y
      Unit
    }
  }
}
