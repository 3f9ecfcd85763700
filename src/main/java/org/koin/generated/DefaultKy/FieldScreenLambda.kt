/*
 * Stores the label, enabled flag and callbacks for one WebViewWithHeader call so that Compose can
 * replay it later. Each invoke passes them back with the Composer it receives and the stored
 * default mask.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

public class FieldScreenLambda(
    @JvmField val label: String,
    @JvmField val enabled: Boolean,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val onClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val default: Int,
) : Lambda<Unit>(arity = 2),
    Function2<Composer?, Int, Unit> {
    /**
     * The incoming Int is ignored. The flags always derive from the stored changed value.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // Re-runs the composable with the force-recompose bit set.
        WebViewWithHeader(
            label,
            enabled,
            onValueChange,
            onClick,
            p1,
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            default
        )
    }
}
