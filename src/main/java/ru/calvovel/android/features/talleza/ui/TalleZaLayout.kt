/*
 * Builds a Compose screen from a TalleZaUiState. TalleZaDataLayout stacks a background image, an
 * optional drag handle, the main content column and a close button in one centered Box, and passes
 * down the button text and callbacks. MainContent turns each state into title, subtitle and error
 * strings. It then shows the cover loaded from coverUrl, shows the subtitle and action button only
 * when a subtitle exists, and shows the red error line only when an error exists. The handle and
 * close button take the parent BoxScope so they can align themselves to the Box's top edge.
 */
package ru.calvovel.android.features.talleza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.serviceErrorContent
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.talleza.R

/**
 * Reads state.value in this scope, so the whole layout recomposes whenever the held TalleZaUiState
 * changes.
 */
@Composable
internal fun TalleZaDataLayout(
    state: State<TalleZaUiState>,
    callbacks: TalleZaCallbacks,
) {
    // The drag handle is left out when the context reports a tablet; every other child is drawn
    // either way.
    val isTablet = LocalContext.current.isTablet
    Box(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.backgroundAccentNew)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // matchParentSize sizes the image to the Box after the other children are measured. The
        // background therefore stretches to the content (FillBounds ignores aspect ratio) and
        // never makes the Box larger.
        Image(
            painter = painterResource(R.drawable.boom_bg),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .fillMaxWidth(),
            contentScale = ContentScale.FillBounds,
        )
        if (isTablet.not()) {
            // Drawn before MainContent, so the content column paints over the handle where the two
            // overlap.
            DragHandle(this)
        }
        MainContent(
            scope = this,
            state = state.value,
            buttonText = stringResource(ru.calvovel.android.strings.R.string.book_as_a_gift_accept_gift),
            onMainButtonClick = callbacks.onMainButtonClick,
        )
        // Placed last so it draws above the content and gets touches first in the top-end corner.
        CloseButton(
            scope = this,
            onCloseClick = callbacks.onCloseClick,
        )
    }
}

@Composable
private fun CloseButton(
    scope: BoxScope,
    onCloseClick: () -> Unit
) {
    IconButton(
        onClick = onCloseClick,
        modifier = with(scope) {
            Modifier
                .align(Alignment.TopEnd)
        }
            .padding(16.dp)
            .size(24.dp),
        content = { Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null) }
    )
}

@Composable
private fun DragHandle(scope: BoxScope) {
    // A full-width row 4dp below the top edge centers a 36 by 5 dp bar.
    Box(
        modifier = with(scope) {
            Modifier
                .align(Alignment.TopCenter)
        }
            .fillMaxWidth()
            .padding(top = 4.dp)
            .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(
                    width = 36.dp,
                    height = 5.dp,
                )
                .background(
                    MaterialTheme.colorScheme.contentGray5,
                    RoundedCornerShape(100),
                )
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun MainContent(
    scope: BoxScope,
    state: TalleZaUiState,
    buttonText: String,
    onMainButtonClick: () -> Unit,
) {
    // Each state maps to title, subtitle and error text. Subtitle null hides the subtitle and the
    // button; error null hides the red line. Adding a state to TalleZaUiState makes this when
    // fail to compile until it is mapped.
    val (title, subtitle, error) = when (state) {
        is TalleZaUiState.Data -> Triple(
            stringResource(ru.calvovel.android.strings.R.string.book_as_a_gift_title),
            if (state.isAudio) {
                stringResource(ru.calvovel.android.strings.R.string.book_as_a_gift_audio_book)
            } else {
                stringResource(ru.calvovel.android.strings.R.string.book_as_a_gift_text_book)
            },
            null,
        )

        is TalleZaUiState.AlreadyHasGiftedError -> Triple(
            stringResource(ru.calvovel.android.strings.R.string.book_as_a_gift_already_issued),
            null,
            null,
        )

        is TalleZaUiState.AlreadyHasThisBookError -> Triple(
            stringResource(ru.calvovel.android.strings.R.string.book_as_a_gift_title),
            if (state.isAudio) {
                stringResource(ru.calvovel.android.strings.R.string.book_as_a_gift_audio_book)
            } else {
                stringResource(ru.calvovel.android.strings.R.string.book_as_a_gift_text_book)
            },
            stringResource(ru.calvovel.android.strings.R.string.book_as_a_gift_already_owned_error),
        )
    }
    // imePadding moves the column up by the keyboard's height while the keyboard is open.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 56dp matches the close button's 16 + 24 + 16 dp footprint, so the title starts below the
        // button.
        LitresSpacer(56.dp)
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .widthIn(max = 280.dp),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title1,
        )
        LitresSpacer(24.dp)
        // coverUrl and loading are read straight from the state in every branch without a type
        // check.
        val coverUrl = state.coverUrl
        // ContentScale.Inside only shrinks the cover to fit the 280dp height and never enlarges
        // it. Loading and failure use the same placeholder, so a failed load looks like one still
        // in progress.
        GlideImage(
            model = coverUrl,
            contentDescription = null,
            modifier = Modifier
                .height(280.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Inside,
            loading = placeholder(ru.calvovel.android.booklist.ui.R.drawable.placeholder_background),
            failure = placeholder(ru.calvovel.android.booklist.ui.R.drawable.placeholder_background),
        )
        // Subtitle is null only for AlreadyHasGiftedError, so that state shows the title and cover
        // but no subtitle or button.
        if (subtitle != null) {
            LitresSpacer(24.dp)
            Text(
                text = subtitle,
                modifier = Modifier
                    .widthIn(max = 280.dp),
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyL,
            )
            LitresSpacer(24.dp)
            // Together with the subtitle check, this keeps the button off for
            // AlreadyHasGiftedError. Data and AlreadyHasThisBookError still show it.
            if (state !is TalleZaUiState.AlreadyHasGiftedError) {
                // The same flag shows the spinner and disables the button, so taps during loading
                // never reach onMainButtonClick.
                val loading = state.loading
                LitresButton(
                    modifier = Modifier.widthIn(max = 280.dp),
                    text = buttonText,
                    onClick = onMainButtonClick,
                    isLoading = loading,
                    enabled = loading.not(),
                )
            }
        }
        // Only AlreadyHasThisBookError sets an error. Because that state also has a subtitle, the
        // red line appears 8dp below its button.
        if (error != null) {
            LitresSpacer(8.dp)
            Text(
                text = error,
                modifier = Modifier
                    .widthIn(max = 280.dp),
                color = MaterialTheme.colorScheme.serviceErrorContent,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.capture,
            )
        }
        // Bottom spacer that ends every state the same way, whichever optional parts are shown.
        LitresSpacer(40.dp)
    }
}
