/*
 * Renders one item of a lazy list of themes: the index picks a ThemeOption, which is drawn at a
 * fixed width and marked selected when its theme equals selectedTheme.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme

internal class ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x4(
    private val themes: List<ThemeOption>,
    private val selectedTheme: ReaderTheme,
    private val onThemeSelected: (ReaderTheme) -> Unit
): Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Bits 1-2 of changed describe scope and bits 4-5 describe index; when the caller left
        // them at zero, composer.changed fills in 4 or 32 for a changed value and 2 or 16 for an
        // unchanged one.
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed = 0x80 and both values unchanged, dirty = 146 and 146 and 0x93 = 146, so
        // the composer may skip; a changed index gives 162, and 162 and 0x93 = 130, so the body
        // runs.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }

            // index must lie within themes, or the lookup throws IndexOutOfBoundsException.
            val theme = themes[index]

            val isSelected = theme.theme == selectedTheme

            ThemeOptionItem(
                themeOption = theme,
                isSelected = isSelected,
                modifier = Modifier.width(itemWidth),
                onClick = remember(onThemeSelected, theme) { ThemeOptionClick(onThemeSelected, theme) }
            )

            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
