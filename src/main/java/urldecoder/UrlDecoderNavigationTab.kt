package urldecoder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.customdebug.urlencoder.R
import ru.calvovel.android.customdebug.urlencoder.UrlDecoderData
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTextField

/**
 * Body of the URL decoder debug screen: the pasted link (each edit goes to onUpdateUiState) and the secondary
 * small button that opens it in the app, enabled only for a non-blank link.
 */
@Composable
fun UrlDecoderNavigationTab(
    uiState: UrlDecoderData,
    innerPadding: PaddingValues,
    onUpdateUiState: (String) -> Unit,
    onOpenClick: (UrlDecoderData) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 16.dp)
    ) {
        LitresTextField(
            value = uiState.url,
            onValueChange = onUpdateUiState,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.paste_url)) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        LitresButton(
            modifier = Modifier.wrapContentWidth(),
            buttonType = ButtonType.Secondary,
            size = ButtonSize.S,
            text = stringResource(R.string.url_decoder_links),
            onButtonClick = { onOpenClick(uiState) },
            enabled = uiState.url.isNotBlank(),
        )
    }
}
