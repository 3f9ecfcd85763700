/*
 * Packs the arguments of one bottom sheet into a callable object, and invoking it from a
 * composable forwards all seven fields in order to appBottomSheetDialog.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

class ComposeContentLambda2(
    @JvmField val key: String,
    @JvmField val label: String?,
    @JvmField val hint: String?,
    @JvmField val onAction: () -> Unit,
    @JvmField val subtitle: String?,
    @JvmField val onSecondary: () -> Unit,
    @JvmField val onTertiary: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        appBottomSheetDialog(key, label, hint, onAction, subtitle, onSecondary, onTertiary)
    }
}
