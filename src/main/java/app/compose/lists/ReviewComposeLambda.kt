/*
 * Adapts two unrelated composable bodies to the single `@Composable (Any) -> Unit` type, so one
 * class can be passed wherever such a lambda is expected. The caller fixes the branch once,
 * through `selector` at construction. It must supply `captured` and the `invoke` argument with the
 * types that branch casts to. A mismatch shows up only when the lambda runs in composition, as a
 * `ClassCastException`.
 */
package app.compose.lists

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewScreen

/**
 * Composable lambda whose content is chosen by [selector]:
 * - `0`: shows [WriteReviewScreen] for a [ComposeScreen.WriteReviewBottomSheet];
 *   [captured] is the [ComposeFeatureNavigator].
 * - otherwise: the loyalty "join" block inside a [ColumnScope] with a description text and an
 *   "add phone" button; [captured] is the button's click callback.
 */
internal class ReviewComposeLambda(
    private val captured: Any,
    private val selector: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(arg: Any) {
        // Any value other than 0, such as 1 or -1, takes the loyalty branch.
        when (selector) {
            0 -> {
                val navigator = captured as ComposeFeatureNavigator
                WriteReviewScreen(
                    args = arg as ComposeScreen.WriteReviewBottomSheet,
                    navigator = navigator,
                )
            }
            else -> {
                // This cast checks only that `captured` is a `Function0`; the `Unit` return type
                // is erased and not verified at runtime.
                val onAddPhoneClicked = captured as () -> Unit
                val scope = arg as ColumnScope
                Text(
                    text = stringResource(ru.calvovel.android.strings.R.string.checkout_completion_loyalty_description),
                    color = MaterialTheme.colorScheme.getContentPrimary(),
                    style = LitresTextStyles.bodyM,
                )
                // `LitresSpacer` is called on a `ColumnScope` receiver, which is why `arg` must be
                // cast to `scope` before the text and button are emitted.
                scope.LitresSpacer(8.dp)
                LitresButton(
                    type = ButtonType.Primary(false),
                    size = ButtonSize.S,
                    text = stringResource(ru.calvovel.android.strings.R.string.checkout_completion_loyalty_add_phone),
                    onClick = onAddPhoneClicked,
                )
            }
        }
    }
}
