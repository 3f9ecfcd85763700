/*
 * Declares a string Compose semantics key, blur_state, that exposes a cover image's blur state.
 */
package ru.calvovel.android.utils.tests

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Only use in tests
 */
object CoverImageSemanticsPropertiesUiTest {
    val BlurState: SemanticsPropertyKey<String> = SemanticsPropertyKey("blur_state")
}
