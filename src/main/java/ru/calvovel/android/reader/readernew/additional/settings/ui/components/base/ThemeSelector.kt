/*
 * Renders the reader theme picker as a horizontally scrolling row of labelled swatches, each drawn
 * in the colours of the theme it stands for. ThemeSelector builds the option list with
 * rememberThemeOptions, measures the available width and passes both to ScrollableThemeRow, which
 * animates the selected swatch to the centre. A tap only reports the option's ReaderTheme through
 * onSelect, so the caller must pass the new value back as selected for the ring to move.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

private val borderWidth = 1.dp
private val selectedBorderWidth = 2.dp
/**
 * Full swatch width: 112dp of content plus, on each side, the 1dp gap and the 2dp selection ring,
 * so 112 + 2 + 4 = 118dp.
 */
private val itemWidth = 112.dp + borderWidth * 2 + selectedBorderWidth * 2 //content + border*2 + selection*2
private val itemSpacing = 8.dp
private val cornerRadius = 10.dp
/**
 * Outer ring radius is 3dp larger than cornerRadius, matching the 3dp inset between ring and
 * container so both curves stay concentric.
 */
private val innerCornerRadius = 13.dp

@Composable
fun ThemeSelector(
    selected: ReaderTheme,
    onSelect: (ReaderTheme) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    val themeOptions = rememberThemeOptions(enabled = enabled)
    // BoxWithConstraints supplies the measured maximum width that the centering scroll offset
    // needs.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val maxRowWidth = maxWidth
        ScrollableThemeRow(
            options = themeOptions,
            selectedTheme = selected,
            onThemeSelected = onSelect,
            rowWidth = maxRowWidth,
        )
    }
}

@Composable
private fun FittedThemeRow(
    options: ImmutableList<ThemeOption>,
    selectedTheme: ReaderTheme,
    onThemeSelected: (ReaderTheme) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        options.forEach { option ->
            key(option.theme) {
                ThemeButton(
                    option = option,
                    isSelected = option.theme == selectedTheme,
                    onClick = { onThemeSelected(option.theme) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
private fun ScrollableThemeRow(
    options: ImmutableList<ThemeOption>,
    selectedTheme: ReaderTheme,
    onThemeSelected: (ReaderTheme) -> Unit,
    rowWidth: Dp,
) {
    val listState = rememberLazyListState()
    // Is -1 when the selected theme is not in the list, for example SEPIA while only light and
    // dark are offered; the effect below then does not scroll.
    val selectedIndex = options.indexOfFirst { it.theme == selectedTheme }
    // Negative offset that puts the item's start half the leftover space in from the row start:
    // with a 360dp row, (118 - 360) / 2 = -121dp, leaving 121dp on each side of the 118dp swatch.
    val centeringOffsetPx = with(LocalDensity.current) {
        ((itemWidth - rowWidth) / 2f).roundToPx()
    }

    // Relaunches, cancelling any running animation, when the selection, option count or row width
    // changes.
    LaunchedEffect(selectedIndex, options.size, centeringOffsetPx) {
        if (selectedIndex >= 0) {
            listState.animateScrollToItem(selectedIndex, scrollOffset = centeringOffsetPx)
        }
    }

    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        // Keyed by theme name so each item's state follows its theme when the list switches
        // between two and five options.
        items(
            items = options,
            key = { it.theme.name },
            contentType = { null }
        ) { option ->
            ThemeButton(
                option = option,
                isSelected = option.theme == selectedTheme,
                onClick = { onThemeSelected(option.theme) },
            )
        }
    }
}

@Composable
private fun ThemeButton(
    option: ThemeOption,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unselected buttons keep a transparent ring of the same width, so selecting one never changes
    // its size or shifts its neighbours.
    val borderColor = if (isSelected) option.accentColor else Color.Transparent
    val shape = RoundedCornerShape(cornerRadius)

    // Modifier order matters: the ring is drawn outside a 3dp inset (2dp ring plus 1dp gap), the
    // container is clipped to the 10dp shape before clickable so the press ripple stays inside it,
    // and the last padding spaces the label.
    Text(
        text = stringResource(option.labelRes),
        style = LitresTextStyles.bodyM,
        color = option.textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        textAlign = TextAlign.Center,
        modifier = modifier
            .border(
                width = selectedBorderWidth,
                color = borderColor,
                shape = RoundedCornerShape(innerCornerRadius)
            )
            .padding(selectedBorderWidth + borderWidth)
            .clip(shape)
            .background(option.containerColor, shape)
            .clickable(
                role = Role.Button,
                onClick = onClick
            )
            .padding(horizontal = 8.dp, vertical = 12.dp)
    )
}
@Composable
private fun rememberThemeOptions(
    enabled: Boolean
): ImmutableList<ThemeOption> {
    val systemDark = isSystemInDarkTheme()
    // Rebuilt only when the system dark setting or enabled changes; the SYSTEM swatch previews
    // BLACK colours in dark mode and LIGHT otherwise.
    return remember(systemDark, enabled) {
        val systemColors = if (systemDark) LitresReaderColors.BLACK else LitresReaderColors.LIGHT
        val light = createThemeOption(ReaderTheme.LIGHT, R.string.white_background, LitresReaderColors.LIGHT)
        val sepia = createThemeOption(ReaderTheme.SEPIA, R.string.sepia_background, LitresReaderColors.SEPIA)
        val grey = createThemeOption(ReaderTheme.GREY, R.string.reader_theme_gray, LitresReaderColors.DARK_GREY)
        val dark = createThemeOption(ReaderTheme.DARK, R.string.black_background, LitresReaderColors.BLACK)
        val system = createThemeOption(ReaderTheme.SYSTEM, R.string.reader_theme_system, systemColors)
        // When enabled is true the list holds only light and dark; when false it holds all five
        // themes in the order shown.
        if (enabled) {
            persistentListOf(light, dark)
        } else {
            persistentListOf(light, sepia, grey, dark, system)
        }
    }
}

/**
 * Maps the palette's primary colour to text, background to container and accent to the selection
 * ring.
 */
private fun createThemeOption(
    theme: ReaderTheme,
    @StringRes labelRes: Int,
    colors: LitresReaderColors,
) = ThemeOption(
    theme = theme,
    labelRes = labelRes,
    textColor = colors.primary,
    containerColor = colors.background,
    accentColor = colors.accent
)
