/*
 * Wraps the check-field content in a container and a feedback column, passing the selection
 * callback straight through.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
fun CheckFieldCompose(resultCallback: (List<CheckOption>) -> Unit) =
	ComposeContainer {
		FeedbackFieldColumn {
			CheckFieldContent(
					resultCallback = resultCallback,
			)
		}
	}
