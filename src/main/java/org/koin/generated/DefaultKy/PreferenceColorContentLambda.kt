/*
 * Composable that receives color preferences, an enabled flag, a toggle callback and a click
 * callback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sid.sdk.global.models.SIDPreferences

@Composable
fun PreferenceColorContent(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    enabled: Boolean,
    onChange: (Boolean) -> Unit,
    onClick: () -> Unit
) {
}
