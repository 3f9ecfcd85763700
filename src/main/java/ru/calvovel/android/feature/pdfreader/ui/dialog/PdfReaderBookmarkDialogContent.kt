/*
 * Shows a full-screen confirmation that a bookmark was added: a large tinted bookmark icon with
 * the caller's message centered over it. The caller picks the icon tint and the text. The message
 * is used both as the visible label and as the image's accessibility description. Test tags on the
 * root, image and text let UI tests find each element.
 */
package ru.calvovel.android.feature.pdfreader.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun PdfReaderBookmarkDialogContent(
    tintColor: Color,
    message: String
) {
    Box(
        modifier = Modifier
            .testTag("PDF_READER_BOOKMARK_DIALOG_ROOT_TAG")
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The tint color filter recolors the vector with tintColor, so the same drawable can
        // follow the caller's theme.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_bookmark_added_dialog),
            contentDescription = message,
            modifier = Modifier
                .testTag("PDF_READER_BOOKMARK_DIALOG_IMAGE_TAG")
                .size(240.dp),
            colorFilter = ColorFilter.tint(color = tintColor)
        )
        // The Text is declared after the Image in the same centered Box, so it is drawn on top of
        // the icon. Its 40.dp bottom padding is counted in its centered size, which lifts the text
        // 20.dp above the icon's center.
        Text(
            text = message,
            modifier = Modifier
                .testTag("PDF_READER_BOOKMARK_DIALOG_TEXT_TAG")
                .padding(bottom = 40.dp),
            color = LitresColors.White,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title3
        )
    }
}
