package ru.calvovel.android.feature.pdfreader.utils.tests

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Семантические ключи для UI-тестов PDF-ридера.
 * Доступ к ключам — через этот объект.
 */
object PdfReaderSemanticsPropertiesUiTest {

    /**
     * Key for exposing the bookmark icon state as a string to UI tests.
     */
    val iconState = SemanticsPropertyKey<String>("bookmark_icon_state")

    /**
     * Key for exposing the bookmark tint color to UI tests.
     */
    val tintColor = SemanticsPropertyKey<Color>("bookmark_tint_color")
}
