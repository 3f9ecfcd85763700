/*
 * Records a cover image's blur state as a semantics property on the modified element, so the state
 * can be read from the semantics tree.
 */
package slider.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import ru.calvovel.android.utils.tests.CoverImageBlurStateUiTest
import ru.calvovel.android.utils.tests.CoverImageSemanticsPropertiesUiTest

/**
 * The flag only chooses which of two constant values is stored under the blur state key.
 */
internal fun Modifier.setBlurStateSemantic(isBlurred: Boolean): Modifier = semantics {
    set(
        key = CoverImageSemanticsPropertiesUiTest.BlurState,
        value = if (isBlurred) {
            CoverImageBlurStateUiTest.IS_BLURRED.value
        } else {
            CoverImageBlurStateUiTest.IS_NOT_BLURRED.value
        },
    )
}
