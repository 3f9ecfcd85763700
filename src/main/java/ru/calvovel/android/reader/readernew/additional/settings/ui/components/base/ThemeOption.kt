package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme

/**
 * Holds one theme entry: its label resource and the three colours taken from its
 * LitresReaderColors. Marked immutable so Compose can skip recomposing rows whose option list did
 * not change.
 */
@Immutable
internal data class ThemeOption(
    val theme: ReaderTheme,
    @StringRes val labelRes: Int,
    val textColor: Color,
    val containerColor: Color,
    val accentColor: Color,
)
