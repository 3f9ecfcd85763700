/*
 * Draws a 3 dp underline in the accent colour, offset to the position that the tab row reports for
 * selectedIndex.
 */
package ru.calvovel.android.reader.readernew.additional.lists.ui

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

/**
 * Индикатор выбранной вкладки; рисуется, только если для индекса есть позиция.
 */
internal class ListsTabIndicator(
    private val selectedIndex: Int,
    private val colors: LitresReaderColors,
) : Function3<List<TabPosition>, Composer, Int, Unit> {

    override fun invoke(positions: List<TabPosition>, composer: Composer, changed: Int) = callComposable(composer, 0) {
        // Draws nothing when the tab row has fewer positions than the selected index needs. For
        // example, selectedIndex 3 with three positions shows no indicator instead of throwing.
        if (selectedIndex < positions.size) {
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(positions[selectedIndex]) },
                height = 3.dp,
                color = colors.accent,
            )
        }
    }
}
