/*
 * Groups the URL decoder UI's dismiss, open and UI-state handlers into one value.
 */
package urldecoder.ui

import ru.calvovel.android.customdebug.urlencoder.UrlDecoderData

data class UrlDecoderCallbacks(
    val onDismiss: () -> Unit,
    val onOpenClick: (UrlDecoderData) -> Unit,
    val onUpdateUiState: (String) -> Unit
)
