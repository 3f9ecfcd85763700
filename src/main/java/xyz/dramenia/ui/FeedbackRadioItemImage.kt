/*
 * Draws a 24 dp radio indicator as nested circles. When checked, it stacks a tinted ring, a w()
 * ring, an l() gap and a w() dot. When unchecked, it draws an r() ring around an m() disc.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun FeedbackRadioItemImage(modifier: Modifier = Modifier, checked: Boolean) {

	val feedbackTheme = LocalFeedbackConfig.current

	val modifierSized = modifier.size(24.dp)

	val fillColor: IntValueSource
	// Each padding shrinks the area the next background paints. Checked goes 24 to 16 to 12 to a 6
	// dp dot; unchecked goes 24 to a 16 dp ring around a 12 dp disc.
	val modifierWithColorsState = if (checked) {
		fillColor = feedbackTheme.w()
		modifierSized
			.background(
				color = Color(android.graphics.Color.parseColor(withAlpha(77, feedbackTheme.w()).colorString)),
				shape = CircleShape
			)
			.padding(4.dp)
			.background(color = feedbackTheme.w().toColor(), shape = CircleShape)
			.padding(2.dp)
			.background(color = feedbackTheme.l().toColor(), shape = CircleShape)
			.padding(3.dp)
	} else {
		fillColor = feedbackTheme.m()
		modifierSized
			.padding(4.dp)
			.background(
				color = feedbackTheme.r().toColor(),
				shape = CircleShape
			)
			.padding(2.dp)
	}

	// The last background uses fillColor, so it paints the innermost area left after all the
	// padding.
	Box(modifier = modifierWithColorsState.background(color = fillColor.toColor(), shape = CircleShape))
}
