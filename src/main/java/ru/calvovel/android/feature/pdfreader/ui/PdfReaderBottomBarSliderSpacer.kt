package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors

/**
 * Round slider thumb.
 */
internal val PdfReaderBottomBarSliderSpacer: @Composable (SliderState) -> Unit = {
    Spacer(
        modifier = Modifier
            .testTag("PDF_READER_LAYOUT_BOTTOM_BAR_SLIDER_SPACER_TAG")
            .size(20.dp)
            .background(
                color = LitresColors.Orange100,
                shape = CircleShape
            )
    )
}
