/*
 * Renders an informational alert: a full-width box with an accent background and 12dp rounded
 * corners, holding an info icon beside a column of text. The String overload wraps its text in an
 * AnnotatedString and hands off to the AnnotatedString overload, so both share one layout. The
 * subtitle and the gap above it are drawn only when a subtitle is passed, and the preview renders
 * a sample in light and night modes.
 */
package ru.calvovel.android.commons.compose.components

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * A plain string becomes an AnnotatedString with no styles, so callers without spans can skip
 * building one.
 */
@Composable
fun LitresAlert(text: String, subtitle: String? = null) =
    LitresAlert(AnnotatedString(text), subtitle)

/**
 * The two preview annotations render the same sample in day and night UI modes, so the theme
 * colors can be checked in both.
 */
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
internal fun LitresAlertPreview() {
    LitresTheme {
        LitresAlert(
            text = "Основной текст",
            subtitle = "Дополнительный текст"
        )
    }
}

@Composable
fun LitresAlert(text: AnnotatedString, subtitle: String? = null) {
    // Background comes before padding in the modifier chain, so the rounded fill covers the 12dp
    // inset as well as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundAccent, RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative, and
        // the text alone carries the message.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_info_16),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.accentBlueContent
        )
        LitresSpacer(8.dp)
        // Alignment.Top on the row keeps the icon level with the first line when the text wraps
        // onto several lines.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.contentGray1,
                style = LitresTextStyles.bodyM
            )
            // Only null hides the subtitle; an empty string still adds the 4dp spacer and an empty
            // second line.
            if (subtitle != null) {
                LitresSpacer(4.dp)
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.contentGray2,
                    style = LitresTextStyles.capture
                )
            }
        }
    }
}
