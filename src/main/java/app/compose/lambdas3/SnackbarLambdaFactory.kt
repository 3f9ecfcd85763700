package app.compose.lambdas3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Composable lambda chosen by [variant]: 0 is the empty background of the snackbar's swipe-to-dismiss box,
 * any other value shows the hint about changing the subscription plan in Google Play.
 *
 * Invoked with the scope, the Composer and the changed flags.
 */
class SnackbarLambdaFactory(val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any value other than 0, negatives included, selects the subscription plan hint.
        val content: Any = when (variant) {
            0 -> swipeToDismissBackground
            else -> subscriptionPlanHint
        }
        // Composable lambdas take the scope, the Composer and the changed flags at runtime.
        return (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }
}

/**
 * Empty body, so the swipe background draws nothing.
 */
private val swipeToDismissBackground: @Composable RowScope.() -> Unit = {}

/**
 * The text is read from string resources, so it follows the current locale.
 */
private val subscriptionPlanHint: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.change_subscription_plan_in_google_play),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.capture,
    )
}
