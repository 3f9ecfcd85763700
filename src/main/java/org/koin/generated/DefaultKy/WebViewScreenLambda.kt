/*
 * Captures the nine callbacks and the modifier of one WebViewWithClose call, together with its
 * changed and default masks. Compose can then re-run that call as a Composer and Int function. The
 * order of the stored fields matches the argument order of WebViewWithClose, so reordering either
 * one silently swaps callbacks of the same type.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

public class WebViewScreenLambda(
    @JvmField val onBack: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val onRefresh: () -> Unit,
    @JvmField val onAction: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onLinkClick: (String) -> Unit,
    @JvmField val onPageChange: (String) -> Unit,
    @JvmField val onSubmit: () -> Unit,
    @JvmField val onClose: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val default: Int,
) : Lambda<Unit>(arity = 2),
    Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    /**
     * The second parameter plays no part. The recomposition flags are rebuilt from the stored
     * changed value alone.
     */
    override fun invoke(p1: androidx.compose.runtime.Composer?, p2: Int) {
        // Re-runs the composable with the force-recompose bit set.
        WebViewWithClose(
            onBack,
            modifier,
            onRefresh,
            onAction,
            onDismiss,
            onLinkClick,
            onPageChange,
            onSubmit,
            onClose,
            p1,
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            default
        )
    }
}
