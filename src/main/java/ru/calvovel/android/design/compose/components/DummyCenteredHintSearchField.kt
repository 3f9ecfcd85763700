/*
 * Draws a non-editable search bar: a fixed-height, clickable, accent-coloured box with a search
 * icon and a hint text centred as one group. Tapping anywhere on it only calls onClick, so the
 * caller decides what happens next, such as opening a real search screen. Test tags on the root,
 * icon and text let UI tests find each part.
 */
package ru.calvovel.android.design.compose.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Компонент СТАТИЧНОЙ поисковой строки для размещения по центру экрана.
 *
 * @param modifier обычный Modifier
 * @param onClick клик на компонент.
 * @param hintResId идентификатор ресурса для отображения текста-подсказки.
 */
@Composable
fun DummyCenteredHintSearchField(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes hintResId: Int,
) {
    // Modifier order matters here: clickable comes before background and padding, so the tap area
    // covers the whole 28dp box including the 20dp side padding. Background also comes before
    // padding, so the accent colour fills the padded edges too.
    Box(
        modifier = modifier
            .testTag(DummyCenteredHintSearchFieldTestTags.CENTERED_SEARCH_FIELD_ROOT_TAG)
            .height(28.dp)
            .clickable(
                onClick = onClick
            )
            .background(MaterialTheme.colorScheme.getBackgroundAccent())
            .padding(horizontal = 20.dp)
    ) {
        // The Row wraps its content and is centred inside the Box, so the icon and hint move to
        // the centre together. Arrangement.Start only keeps the icon ahead of the text.
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // contentDescription is null because the icon is decorative. The hint text next to it
            // carries the meaning for accessibility.
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.testTag(DummyCenteredHintSearchFieldTestTags.CENTERED_SEARCH_FIELD_ICON_TAG),
                tint = MaterialTheme.colorScheme.getContentGray2()
            )
            // Fixed 6dp gap between the icon and the hint.
            LitresSpacer(6.dp)
            // The hint is read from hintResId on each composition and uses the same gray as the
            // icon tint. textAlign Center only matters when the text wraps to more than one line.
            Text(
                modifier = Modifier.testTag(DummyCenteredHintSearchFieldTestTags.CENTERED_SEARCH_FIELD_TEXT_TAG),
                text = stringResource(hintResId),
                color = MaterialTheme.colorScheme.getContentGray2(),
                style = LitresTextStyles.bodyM,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
