/*
 * Groups the push screen's event handlers into one immutable object so Compose can treat them as
 * stable: dismiss, six field edits, and send.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation

import androidx.compose.runtime.Immutable

@Immutable
class PushGenerationCallbacks(
    val onDismiss: () -> Unit,
    val onHeaderChange: (String) -> Unit,
    val onTextChange: (String) -> Unit,
    val onImageUrlChange: (String) -> Unit,
    val onButtonTextChange: (String) -> Unit,
    val onDeepLinkChange: (String) -> Unit,
    val onButtonDeepLinkChange: (String) -> Unit,
    val onSendClick: () -> Unit,
)
