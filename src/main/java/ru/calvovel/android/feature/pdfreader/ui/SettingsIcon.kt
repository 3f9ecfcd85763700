package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.di.callComposable

/**
 * Composable content lambda drawing the settings icon with the given modifier and tint.
 * tint is the packed value of a Color (Color.value), as the compiled call site passes it.
 * (PdfReaderTopAppBar.kt:116; the compiled Java form called the mangled Icon-ww6aTOc, which Java
 * source cannot name.)
 */
class SettingsIcon(
    val modifier: Modifier,
    val tint: Long,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = callComposable(composer, 0) {
        // The content description is null, so accessibility gets no label from this icon
        // itself.
        Icon(
            ImageVector.vectorResource(ru.calvovel.android.commons.R.drawable.icons_settings_vector),
            null,
            this.modifier,
            Color(this.tint.toULong()),
        )
    }
}
