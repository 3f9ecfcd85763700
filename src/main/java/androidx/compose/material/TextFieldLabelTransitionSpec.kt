/*
 * Picks the float animation spec for one segment of a text field label transition, inside a
 * composer replace group with optional tracing.
 */
package androidx.compose.material

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class TextFieldLabelTransitionSpec : Function3<Transition.Segment<Any?>, Composer, Int, FiniteAnimationSpec<Float>> {
  override fun invoke(segment: Transition.Segment<Any?>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> {
    // This group is closed at the end of the method, so the two calls must stay paired and no
    // early return may come between them.
    composer.startReplaceGroup(1849239065)
    if (isTraceInProgress()) {
      traceEventStart(1849239065, changed, -1,
          "androidx.compose.material.TextFieldTransitionScope.Transition.<anonymous> (TextFieldImpl.kt:305)")
    }
    // inputPhase looks up each enum constant by reflection on every call and throws if the class
    // or field is absent.
    val spec: FiniteAnimationSpec<Float> = with(segment) {
      when {
        // Going from Focused to UnfocusedEmpty runs a 67 ms linear tween with no delay.
        inputPhase("Focused") isTransitioningTo inputPhase("UnfocusedEmpty") -> tween(67, 0, LinearEasing)
        // These two transitions wait 67 ms, then run for 83 ms and finish at 150 ms; every other
        // pair of states gets a default spring.
        inputPhase("UnfocusedEmpty") isTransitioningTo inputPhase("Focused") ||
            inputPhase("UnfocusedNotEmpty") isTransitioningTo inputPhase("UnfocusedEmpty") -> tween(83, 67, LinearEasing)
        else -> spring()
      }
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    composer.endReplaceGroup()
    return spec
  }

}

// The library's private InputPhase states (material TextFieldImpl.kt), read from the enum class.
private fun inputPhase(name: String): Any = Class.forName("androidx.compose.material.InputPhase").getField(name).get(null)!!
