/*
 * Renders a URL decoding form: a text field bound to the url in the UrlDecoderData state, with a
 * progress button below it. Edits go to the view model's updateUrlDecoderUiState and clicks go to
 * showDecodedUrl. The isShowDecodeUrlClicked flag in state feeds both the button's clicked state
 * and its label style. State is read through uiState.value during composition, so each new value
 * recomposes the form.
 */
package ru.calvovel.android.customdebug.urlencoder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.ArtProgress
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.components.LitresTextNew
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Implements the composable function type itself, so an instance can be passed wherever content
 * taking scaffold padding is expected.
 */
class UrlDecoderLayoutContent(
    private val viewModel: UrlDecoderViewModel,
    private val uiState: State<UrlDecoderData>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Applies the outer padding first, then a fixed 16 dp horizontal inset, and stacks
        // children from the top, centred.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // for type user input
            LitresTextField(
                value = uiState.value.url,
                onValueChange = viewModel::updateUrlDecoderUiState,
                label = {
                    Text(
                        text = stringResource(R.string.url_decoder_title),
                        style = LitresTheme.typography.textParagraphS
                    )
                }
            )

            LitresSpacer(32.dp)

            // Sets the short-button flag to true only for the button inside this block.
            CompositionLocalProvider(LocalButtonShortState provides true) {
                ArtProgress(
                    onClick = {
                        viewModel.showDecodedUrl()
                    },
                    isClickedState = uiState.value.isShowDecodeUrlClicked,
                ) {
                    // Label style is fixed to non-progress and non-error; only the clicked flag
                    // changes it.
                    LitresTextNew(
                        text = stringResource(R.string.url_decoder_button_title),
                        style = LitresTheme.typography.downloadButtonStyle(
                            isProgress = false,
                            isClicked = uiState.value.isShowDecodeUrlClicked,
                            isError = false
                        )
                    )
                }
            }
        }
    }
}
