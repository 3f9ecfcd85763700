/*
 * Wraps caller-supplied column content in a 300 dp wide card styled from LocalFeedbackConfig, so
 * its look follows whatever config the surrounding composition provides.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.MultiInterfaceSupplier
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

@Composable
fun ScreenshotMessagesDialogBox (content: @Composable ColumnScope.() -> Unit) {
    val cfg = LocalFeedbackConfig.current

    // Modifier order sets the layout: the outer 4 dp padding leaves room for the shadow, and the
    // shadow follows the configured corner radius. The 300 dp width applies inside both paddings,
    // so the whole box measures 300 + 2·2 + 2·4 = 312 dp.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(4.dp)
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(cfg.getCornerRadius().value.dp)
            )
            .padding(2.dp)
            .width(300.dp)
            // corner radius and background color from the config
            .let { MultiInterfaceSupplier.c(cfg.getCornerRadius().value, it, cfg.getBackgroundColor().toComposeColor()) },
        content = content
    )
}
