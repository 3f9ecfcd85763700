/*
 * Keeps the arguments of one ButtonsLayout call so a Compose restart callback can replay that call
 * with a fresh Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts ButtonsLayout with the captured arguments when its scope recomposes
class ComposableInvocationLambda(
    val `$screenState`: ELKOfferMedium,
    val `$modifier`: Modifier,
    val `$content`: (Composer, Int) -> Unit,
    val `$onConfirm`: () -> Unit,
    val `$onCancel`: () -> Unit,
    val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
    public override operator fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are unused; the captured $changed gets its lowest bit set before
        // updateChangedFlags, so 4 becomes 5.
        ButtonsLayout(`$screenState`, `$modifier`, `$content`, `$onConfirm`, `$onCancel`, composer,
            updateChangedFlags(`$changed` or 1))
    }
}
