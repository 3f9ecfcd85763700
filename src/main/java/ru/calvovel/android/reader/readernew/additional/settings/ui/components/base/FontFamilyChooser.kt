/*
 * Renders a clickable row that centres a font name, drawn in that same font, beside a small arrow
 * icon, both tinted with the reader's primary colour. The name and typeface arrive as State, so
 * reading them here recomposes the row when either changes. The platform Typeface is wrapped into
 * a Compose FontFamily once per distinct typeface value.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface as ComposeTypeface
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun FontFamilyChooser(
    name: State<String>,
    typeface: State<Typeface?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalLitresReaderColors.current
    // Keyed on typeface.value, so the FontFamily is rebuilt only when the typeface object changes.
    // A null typeface falls back to FontFamily.Default.
    val fontFamily = remember(typeface.value) {
        typeface.value?.let { FontFamily(ComposeTypeface(it)) } ?: FontFamily.Default
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name.value,
            fontSize = 18.sp,
            color = colors.primary,
            fontFamily = fontFamily,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_reader_setting_bottom_arrow),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = colors.primary
        )
    }
}
