package urldecoder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.customdebug.urlencoder.R
import ru.calvovel.android.design.compose.components.LitresTopAppBar

/**
 * Top bar of the URL decoder debug screen: the screen title, and back/close both leave the screen.
 */
@Composable
fun UrlDecoderTopBar(onDismiss: () -> Unit) {
    LitresTopAppBar(
        onNavigationClick = onDismiss,
        onCloseClick = onDismiss,
        title = { Text(stringResource(R.string.url_decoder_links)) }
    )
}
