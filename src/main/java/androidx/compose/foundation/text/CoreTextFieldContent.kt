/*
 * Builds the inner part of a text field as a composable body. One object carries every input and,
 * when invoked with a composer, builds a modifier chain for height, scrolling, focus, minimum
 * size, decoration, semantics and bring-into-view. A lambda that returns the current layout result
 * is remembered for each state instance and given to the scroll modifier, so scrolling reads the
 * current layout from state. SimpleLayout receives that chain together with a remembered
 * composable lambda, and the lambda calls a layout method found by reflection, passing the
 * selection manager, state, value and line settings through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import app.di.typed

/**
 * The constructor values are read only inside invoke. Because the class has the shape of a
 * composable taking a Composer and changed flags, an instance can be passed wherever such a body
 * is expected.
 */
internal class CoreTextFieldContent(
    val state: LegacyTextFieldState,
    val textStyle: TextStyle,
    val minLines: Int,
    val maxLines: Int,
    val scrollerPosition: TextFieldScrollerPosition,
    val value: TextFieldValue,
    val visualTransformation: VisualTransformation,
    val scrollModifier: Modifier,
    val focusModifier: Modifier,
    val decorationModifier: Modifier,
    val semanticsModifier: Modifier,
    val bringIntoViewRequester: BringIntoViewRequester,
    val selectionManager: TextFieldSelectionManager,
    val singleLine: Boolean,
    val readOnly: Boolean,
    val onTextLayout: Function1<TextLayoutResult, Unit>,
    val offsetMapping: OffsetMapping,
    val density: Density
  ) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The body runs unless the two low bits of changed equal 0b0010 and the composer agrees to
    // skip. For changed = 2, 2 and 3 gives 2, so the first argument is false and the group may be
    // skipped; changed = 0 gives 0, which forces execution.
    if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-44346382, changed, -1, "androidx.compose.foundation.text.CoreTextField.<anonymous>.<anonymous> (CoreTextField.kt:571)")
      }
      // The minimum height for a single-line field is applied first, and heightInLines is chained
      // after it to add the bounds set by minLines and maxLines.
      val heightModifier = Modifier.heightIn(min = state.minHeightForSingleLineField)
      val finalMinMaxLinesModifier = heightModifier.heightInLines(textStyle = textStyle, minLines = minLines, maxLines = maxLines)
      // The layout result provider is remembered until the state instance changes
      var rememberedProvider = composer.rememberedValue()
      // changedInstance is evaluated first on every pass, so its slot is always read. The lambda
      // reads state.layoutResult only when it is called, so it returns the latest layout without
      // being rebuilt.
      if (composer.changedInstance(state) || rememberedProvider == Composer.Empty) {
        rememberedProvider = { state.layoutResult }
        composer.updateRememberedValue(rememberedProvider)
      }
      val layoutResultProvider = rememberedProvider as Function0<TextLayoutResultProxy?>
      val innerTextFieldModifier = finalMinMaxLinesModifier
        .textFieldScroll(
          scrollerPosition = scrollerPosition,
          textFieldValue = value,
          visualTransformation = visualTransformation,
          textLayoutResultProvider = layoutResultProvider
        )
        .then(scrollModifier)
        .then(focusModifier)
        .textFieldMinSize(style = textStyle)
        .then(decorationModifier)
        .then(semanticsModifier)
      val bringIntoViewModifier = innerTextFieldModifier
      .bringIntoViewRequester(bringIntoViewRequester = bringIntoViewRequester)
      // The inner content is remembered under a fixed key with tracking turned on, so the layout
      // can recompose without rebuilding the lambda.
      // Composable calls run with this lambda's composer: a composable lambda takes it (and the changed flags) last.
      val rememberInner: @Composable (Any) -> ComposableLambda = { rememberComposableLambda(1412697320, true, it) }
      val innerTextFieldContent = (rememberInner as (Any, Composer, Int) -> ComposableLambda).invoke({ innerComposer: Composer, innerChanged: Int ->
        if (innerComposer.shouldExecute(innerChanged and 0b0011 != 0b0010, innerChanged and 0b0001)) {
          // The trailing 0 means none of the arguments are marked as stable or unchanged, so the
          // layout checks each of them itself.
          // CoreTextFieldLayout is inlined in the served 1.11 CoreTextField: its private body lambda$22$0$1 takes the same values.
          coreTextFieldLayout.invoke(null, selectionManager, state, singleLine, readOnly, onTextLayout, value, offsetMapping, density, maxLines, innerComposer, 0)
        } else {
          // When the flags allow skipping, the previously emitted layout is kept.
          innerComposer.skipToGroupEnd()
        }
        }, composer, 0)
      // bringIntoViewModifier carries the whole chain built above, so SimpleLayout places the
      // remembered inner content under every one of those modifiers.
      val simpleLayout: @Composable (Modifier, @Composable () -> Unit) -> Unit = { m, c -> SimpleLayout(modifier = m, content = c) }
      (simpleLayout as (Modifier, Any, Composer, Int) -> Unit).invoke(bringIntoViewModifier, innerTextFieldContent, composer, 48)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }

  /**
   * This is a getter with no stored value, so each read calls Class.forName and scans the declared
   * methods again. first throws if no method has that name. isAccessible is set so that the
   * private method can be invoked with a null receiver as a static call.
   */
  private val coreTextFieldLayout: java.lang.reflect.Method
    get() = Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").declaredMethods
      .first { it.name == "CoreTextField\$lambda\$22\$0\$1" }.apply { isAccessible = true }
}
