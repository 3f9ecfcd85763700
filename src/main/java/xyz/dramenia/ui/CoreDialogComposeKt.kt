/*
 * Lays out the core dialog as a column aligned to the top and centered horizontally, with the
 * title bar first and then an icon button whose close content is the feedback close icon.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CoreDialogCompose() =
	Column(
		modifier = Modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		FeedbackDialogTitleBar()
		FeedbackIconButton(
				closeContent = { FeedbackCloseIcon() },
		)
	}
