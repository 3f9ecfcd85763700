/*
 * Composables for the empty states of a follows list. FollowEmptyPersonView fills the generic
 * FollowEmptyView with string resources and connects its button to the recommendations callback
 * from FollowCallbacks. FollowEmptyView stacks a title, a description and a full-width secondary
 * button in a column aligned to the top start. NothingFoundView emits two centred texts without a
 * container of its own, so the parent arranges them. A preview renders the generic view with
 * literal text and a no-op click.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.ui.screens.FollowCallbacks
import ru.calvovel.android.strings.R

@Composable
fun FollowEmptyPersonView(followCallbacks: FollowCallbacks) {
    // Horizontal padding and the "FOLLOW_FIND_SUB" test tag are applied only here, so other
    // callers of FollowEmptyView must supply their own spacing and tags.
    FollowEmptyView(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("FOLLOW_FIND_SUB"),
        title = stringResource(id = R.string.follows_empty_persons_block_title),
        description = stringResource(id = R.string.follows_empty_persons_block_description),
        buttonDescription = stringResource(id = R.string.follows_empty_persons_block_button_text),
        onFindFollowingClicked = followCallbacks.onFindRecommendations
    )
}

@Composable
fun FollowEmptyView(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    buttonDescription: String,
    onFindFollowingClicked: () -> Unit
) {
    // The caller's modifier goes on the Column, so padding or tags passed in wrap the whole block.
    // The button builds its own modifier instead.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
        // The title and description sit 2dp apart, and an 8dp gap separates the description from
        // the button.
        LitresSpacer(2.dp)
        Text(
            text = description,
            color = MaterialTheme.colorScheme.contentOnSecondary,
            style = LitresTextStyles.capture
        )
        LitresSpacer(8.dp)
        // The button spans the full width at a fixed 48dp height. Its icon uses the fully
        // qualified feature-module R because the imported R points at the shared strings module.
        LitresButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .testTag("FOLLOW_BUTTON"),
            type = ButtonType.Secondary,
            icon = painterResource(id = ru.calvovel.android.follows.feature.R.drawable.ic_add_new_follows),
            text = buttonDescription,
            onClick = onFindFollowingClicked
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun FollowEmptyViewPreview() {
    PreviewLitresTheme {
        // No modifier is passed here, so the default Modifier is used and the preview shows the
        // view without the padding that FollowEmptyPersonView adds.
        FollowEmptyView(
            title = "Вы не подписаны на авторов",
            description = "Найдите популярного автора, чтобы быть в курсе его новинок и скидок",
            buttonDescription = "Найти авторов",
            onFindFollowingClicked = {}
        )
    }
}

@Composable
fun NothingFoundView() {
    // Both Texts are emitted straight into the caller's layout. Inside a Column they stack, but in
    // a Box they would overlap.
    Text(
        stringResource(id = R.string.follows_nothing_found_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Medium)
    )
    // This text has no top padding, so it sits directly under the title, which carries the 24dp
    // top offset.
    Text(
        stringResource(id = R.string.follows_nothing_found_description),
        modifier = Modifier
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.contentOnSecondary,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.bodyM
    )
}
