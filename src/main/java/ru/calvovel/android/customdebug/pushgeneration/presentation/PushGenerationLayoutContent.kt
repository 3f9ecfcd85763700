/*
 * Renders the push-generation debug screen as one vertically scrollable, centered column: an
 * optional error line, the push input fields, a full-width send button and then the info blocks.
 * All content comes from PushGenerationUiState, and every user action is routed through
 * PushGenerationCallbacks. The composable keeps no state of its own apart from the remembered
 * scroll position.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.customdebug.pushgeneration.R
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
internal fun PushGenerationLayoutContent(
    paddingValues: PaddingValues,
    uiState: PushGenerationUiState,
    callbacks: PushGenerationCallbacks,
    screenTitle: String,
) {
    val input = uiState.input
    // The scaffold padding is applied before the 16.dp horizontal inset, and verticalScroll comes
    // last, so the scrolling area sits inside both paddings.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(height = 16.dp)
        // This warning only informs the user; whether the button below is enabled depends solely
        // on isSendAvailable.
        if (uiState.isTestPushKeyMissing) {
            Text(
                text = stringResource(R.string.push_generation_key_missing_error),
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.fillMaxWidth()
            )
            LitresSpacer(height = 16.dp)
        }
        PushInputFields(
            input = input,
            callbacks = callbacks,
        )
        LitresSpacer(height = 24.dp)
        LitresButton(
            text = stringResource(R.string.push_generation_send_button),
            onClick = callbacks.onSendClick,
            enabled = uiState.isSendAvailable,
            modifier = Modifier.fillMaxWidth()
        )
        LitresSpacer(height = 16.dp)
        // The info blocks receive the whole uiState rather than just the input, and screenTitle is
        // passed to them under the name copiedMessage.
        PushInfoBlocks(
            state = uiState,
            copiedMessage = screenTitle,
        )
    }
}
