/*
 * Builds the content lambda for a BoxWithConstraints. It multiplies the item width by the item
 * count and adds one spacing per gap between items. It then compares that total with the box's
 * maxWidth to pick a row type.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme

// Shows all options in one row when they fit the available width, otherwise a scrollable row.
internal fun ThemeSelectorContent(
    items: ImmutableList<ThemeOption>,
    theme: ReaderTheme,
    onThemeChanged: (ReaderTheme) -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val totalItemsWidth = itemWidth * items.size
    val totalSpacing = itemSpacing * (items.size - 1)
    val totalRequiredWidth = totalItemsWidth + totalSpacing
    val screenWidth = maxWidth

    if (totalRequiredWidth <= screenWidth) {
        // The equal case counts as fitting, so options exactly as wide as maxWidth are not made
        // scrollable.
        FittedThemeRow(
            items = items,
            theme = theme,
            onThemeChanged = onThemeChanged
        )
    } else {
        // The measured width from the constraints is passed on to the scrollable row.
        ScrollableThemeRow(
            items = items,
            theme = theme,
            onThemeChanged = onThemeChanged,
            screenWidth = screenWidth
        )
    }
}
