/*
 * Packages the arguments of one WebViewHeaderWithBackAndClose call so that Compose can replay that
 * call as a function of a Composer and an Int. Each invoke passes the stored callbacks and
 * modifier back in with the current Composer and the unchanged default mask.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

public class ButtonScreenLambda(
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val onLongPress: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val onTextChange: (String) -> Unit,
    @JvmField val changed: Int,
    @JvmField val default: Int,
) : Lambda<Unit>(arity = 2),
    Function2<Composer?, Int, Unit> {
    /**
     * The Int argument is not forwarded. The flags come only from the stored changed value, with
     * its lowest bit set.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // Re-runs the composable with the force-recompose bit set.
        WebViewHeaderWithBackAndClose(
            onClick,
            modifier,
            onLongPress,
            onCancel,
            onTextChange,
            p1,
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            default
        )
    }
}
