/*
 * Flattens a string to one line when asked, and null passes through.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

@Composable
internal fun String?.replaceCarriageTransfer(replace: Boolean): String? {
    // For example, "a\nb" with replace true becomes "a b".
    return if (replace) this?.replace("\n", " ") else this
}
