/*
 * Draws a 20 dp orange circle for the PDF reader's bottom-bar slider and tags it for UI tests.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionNaming")
@Composable
internal fun SliderSpacerContent(
    @Suppress("UNUSED_PARAMETER") state: SliderState,
) {
    // The slider state is accepted but never read, so the circle looks the same at every slider
    // position. The test tag lets UI tests find this spacer.
    Spacer(
        modifier =
            Modifier
                .testTag("PDF_READER_LAYOUT_BOTTOM_BAR_SLIDER_SPACER_TAG")
                .size(size = 20.dp)
                .background(color = LitresColors.Orange100, shape = CircleShape),
    )
}
