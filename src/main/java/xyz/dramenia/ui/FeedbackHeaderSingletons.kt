/*
 * Holds one header composable as an object-level value. Its text, styles and alignment come from
 * composition locals rather than parameters.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object FeedbackHeaderSingletons {

    /** Header row that shows the header text only when one is provided. */
    val headerTextLambda: @Composable () -> Unit = {
        Row(modifier = Modifier.padding(bottom = 16.dp)) {
            // When the header text is null the row has no children, but its 16 dp bottom padding
            // still takes vertical space.
            val text = LocalHeaderText.current.value
            if (text != null) {
                val styles = LocalFieldStyles.current
                val textSettings = LocalTextSettings.current
                // A 6 dp spacer comes before the text, and the text fills the remaining row width
                // using the styles and alignment read from the locals.
                Spacer(Modifier.width(6.dp))
                FormattedText(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    style = styles.style(),
                    linkStyle = styles.linkStyle(),
                    linkVisitedStyle = styles.linkVisitedStyle(),
                    textAlignment = textSettings.textAlignment,
                )
            }
        }
    }

}
