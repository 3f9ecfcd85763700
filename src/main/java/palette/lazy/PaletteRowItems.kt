/*
 * Adds one radio button per packed color value to a lazy list, each tinted with its own color
 * whether selected or not. Invoking an instance with a LazyListScope registers the items. Clicking
 * a button reports its index, and only the button whose index equals selectedIndex shows as
 * selected, none when it is null.
 */
package palette.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.ui.graphics.Color

class PaletteRowItems(
    private val colors : List<Long>,
    private val selectedIndex : Int?,
    private val onColorSelected: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val keyFactory = { color: Long -> color }

        // items() without an explicit content type
        val contentTypeFactory = { _: Long -> null }

        // Item keys are the color values themselves, so a row keeps its identity when the list
        // order changes.
        scope.items(
            count = colors.size,
            key = { index -> keyFactory(colors[index]) },
            contentType = { index -> contentTypeFactory(colors[index]) },
            itemContent = { index ->
                val color = Color(colors[index])
                RadioButton(
                    selected = index == selectedIndex,
                    onClick = { onColorSelected(index) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = color,
                        unselectedColor = color
                    )
                )
            },
        )
    }
}
