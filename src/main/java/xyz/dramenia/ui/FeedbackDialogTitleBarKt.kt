/*
 * Draws the feedback dialog's title bar, a full-width box 48 dp tall, reading the config, screen
 * state and theme from composition locals. When the screen has several pages, it shows a centered
 * page counter. A close image aligned to the end sends its clicks to the theme's onClick handler.
 * The counter's colour and text style come from the config, as does the close icon.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.adaptive.layout.internal.TextJoinAndClipHelper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackDialogTitleBar() {
	val currentConfig = LocalFeedbackConfig.current
	val localScreenState = DialogLocals.localScreenState.current
	val feedbackTheme = LocalFeedbackTheme.current

	Box(
			modifier = Modifier
				.height(48.dp)
				.verticalScroll(rememberScrollState())
				.fillMaxWidth(),
			contentAlignment = Alignment.CenterEnd,
	) {
		// The counter is drawn only when hasMultiplePages is true, so a dialog with one page shows
		// just the close image.
		if (localScreenState.hasMultiplePages)
			// PageIndexLocal holds an index that starts at zero, hence the +1: index 0 with three
			// pages reads "1/3". The 48 dp horizontal padding keeps the centered text away from
			// both edges, where the close image sits at the end.
			FeedbackText(
					textString = "${PageIndexLocal.current.value + 1}/${localScreenState.pages.size}",
					modifier = Modifier
						.padding(horizontal = 48.dp)
						.fillMaxWidth(),
					color = currentConfig.titleColor(),
					textStyle = currentConfig.textStyle(),
					textAlignment = TextAlign.Center,
			)

		Image(
				painter = feedbackIconClose(currentConfig.closeIcon()),
				contentDescription = null,
				modifier = TextJoinAndClipHelper.f(
						Modifier.padding(horizontal = 16.dp),
						2,
				).clickable(
						onClick = feedbackTheme.onClick,
				),
		)
	}
}
