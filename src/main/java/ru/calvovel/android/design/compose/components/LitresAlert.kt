/*
 * Renders a full-width info banner with rounded corners: a tinted info icon beside a column that
 * holds the body text and, when present, a smaller gray line below it. The String overload wraps
 * its text and delegates, so both overloads share one layout. The preview draws the banner with
 * and without the second line in light and dark modes.
 */
package ru.calvovel.android.design.compose.components

import android.content.res.Configuration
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Plain-text entry point: the AnnotatedString it builds carries no spans, so the text renders
 * unstyled beyond bodyM.
 */
@Composable
fun LitresAlert(
    text: String,
    title: String? = null
) {
    LitresAlert(text = AnnotatedString(text), title)
}

/**
 * Despite its name, title is drawn after and below text, in the smaller capture style and a
 * lighter gray. The AnnotatedString form lets callers pass spans such as links or bold runs.
 */
@Composable
fun LitresAlert(
    text: AnnotatedString,
    title: String? = null
) {
    // Padding follows background, so the accent fill and its 12dp corners span the whole width
    // while the content sits 12dp inside on every side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.getBackgroundAccent(),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(
                all = 12.dp
            )
    ) {
        // The Row uses its default vertical alignment, which is top, so the icon stays level with
        // the first line of text however many lines the text wraps to.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_16),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getAccentBlueContent()
        )
        // This 8dp gap separates the icon from the text column and is always present, since the
        // icon always is.
        LitresSpacer(width = 8.dp)
        Column {
            Text(
                text = text,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.getContentGray1()
            )

            // The 4dp spacer sits inside the null check, so an alert without a title ends right
            // after the body text with no trailing gap.
            if(title != null) {
                LitresSpacer(height = 4.dp)
                Text(
                    text = title,
                    style = LitresTextStyles.capture,
                    color = MaterialTheme.colorScheme.getContentGray2()
                )
            }
        }
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
fun LitresAlertPreview() {
    PreviewLitresTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Looping over true and false shows the alert once with a title line and once without
            // it, in each of the two preview modes.
            arrayOf(true, false).forEach { title ->
                LitresAlert(
                    text = stringResource(id = R.string.reader_download_notification_text),
                    title = if(title) {
                        "7 января, 21:48"
                    } else null
                )
            }
        }
    }
}
