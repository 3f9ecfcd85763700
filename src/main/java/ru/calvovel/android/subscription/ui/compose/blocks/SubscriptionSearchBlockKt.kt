/*
 * Draws a rounded search card. SubscriptionSearchBlock collects the field state from a StateFlow
 * and passes that value, with the callbacks, to SubscriptionSearchBlockContent.
 * SubscriptionSearchBlockContent stacks a centred title and subtitle above SearchRow on an accent
 * background. SearchRow puts the search field beside a short find button and sends each field
 * event to the matching SubscriptionSearchCallback member. The keyboard action and the button both
 * go to onSearchClick.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresSearchField
import ru.calvovel.android.design.compose.components.LitresSearchFieldCallbacks
import ru.calvovel.android.design.compose.components.LitresSearchFieldState
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Holds no state of its own: the text shown comes only from state, and every event is passed
 * straight to the callback without handling.
 */
@Composable
fun SearchRow(
    state: LitresSearchFieldState,
    callback: SubscriptionSearchCallback,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.contentGray5, shape = RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The search field takes all the width left by the button
        Box(modifier = Modifier.weight(1f)) {
            val hint = stringResource(R.string.landing_search_block_hint)
            LitresSearchField(
                searchFieldState = state,
                placeHolderText = hint,
                callback = LitresSearchFieldCallbacks(
                    onClearIconClick = callback.onQueryCleared,
                    onTextChanged = callback.onQueryChanged,
                    onImeActionClick = callback.onSearchClick,
                    onGetFocus = callback.onFieldFocused,
                    onCloseKeyboard = callback.onKeyboardClosed,
                )
            )
        }
        LitresSpacer(8.dp)
        // LocalButtonShortState is true only inside this scope, so it reaches the button but not
        // the search field before it.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            // The button is enabled only when the text has a non-whitespace character: "  "
            // disables it, while " a" enables it. Nothing shown here puts the same check on the
            // IME action.
            LitresButton(
                size = ButtonSize.M,
                text = stringResource(R.string.landing_search_block_find),
                onButtonClick = callback.onSearchClick,
                enabled = state.text.isNotBlank(),
            )
        }
    }
}

@Composable
fun SubscriptionSearchBlock(
    searchState: SubscriptionSearchBlockState,
    modifier: Modifier = Modifier,
) {
    // Collects only while the lifecycle is at least STARTED. Reading state.value here recomposes
    // the content with each new field state.
    val state = searchState.fieldState.collectAsStateWithLifecycle()
    SubscriptionSearchBlockContent(
        state = state.value,
        callback = searchState.callback,
        modifier = modifier,
    )
}

/**
 * Takes a plain state value instead of a flow, so it can be composed with any fixed
 * LitresSearchFieldState.
 */
@Composable
fun SubscriptionSearchBlockContent(
    state: LitresSearchFieldState,
    callback: SubscriptionSearchCallback,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The outer 16/32 dp padding comes before the background and
    // leaves a margin outside the card. The background then fills the rounded 24 dp shape, and the
    // inner 16/24 dp padding insets the content. The caller's modifier is applied before all of
    // these.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .background(color = MaterialTheme.colorScheme.backgroundAccentNew, shape = RoundedCornerShape(24.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.landing_search_block_title),
            style = LitresTextStyles.title2,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        LitresSpacer(8.dp)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.landing_search_block_subtitle),
            style = LitresTextStyles.bodyL,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentOnSecondary,
        )
        // 16 dp separates the subtitle from the search row, twice the gap between title and
        // subtitle.
        LitresSpacer(16.dp)
        SearchRow(
            state = state,
            callback = callback,
        )
    }
}
