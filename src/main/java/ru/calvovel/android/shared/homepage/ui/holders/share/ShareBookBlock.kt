/*
 * Renders a centered home-page block with a prompt text and a share button, and wires the button
 * to a ViewModel that shares the block's book. ShareBookBlock resolves that ViewModel from Koin
 * and passes only its share method down, so ShareBookBlockLayout holds no state and works with any
 * click handler. Tags from ShareBookBlockTestTags mark the column, text and button for UI tests.
 */
package ru.calvovel.android.shared.homepage.ui.holders.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockShare
import ru.calvovel.android.shared.homepage.ui.holders.share.ShareBookBlockTestTags.SHARE_BOOK_BLOCK_BTN_TAG
import ru.calvovel.android.shared.homepage.ui.holders.share.ShareBookBlockTestTags.SHARE_BOOK_BLOCK_ROOT_TAG
import ru.calvovel.android.shared.homepage.ui.holders.share.ShareBookBlockTestTags.SHARE_BOOK_BLOCK_TEXT_TAG
import ru.calvovel.android.strings.R

@Composable
public fun ShareBookBlock(block: ContentLocalBlockShare) {
    // The ViewModel is keyed by the block's hash code, so blocks with different hashes get
    // separate instances under the same owner. The Koin scope is found or created by block.id
    // under the named qualifier. artId is passed to the ViewModel constructor as a parameter.
    val shareViewModel = koinViewModel<ShareBookBlockViewmodel>(
        key = block.hashCode().toString(),
        scope = rememberKoinScope(getKoin().getOrCreateScope(block.id, named("content_block_slider_scope"))),
    ) { parametersOf(block.artId) }

    // Passing a method reference keeps the layout unaware of the ViewModel; each click calls share
    // once.
    ShareBookBlockLayout(
        onClick = shareViewModel::share
    )
}

@Composable
private fun ShareBookBlockLayout(
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Padding comes before widthIn, so the 375 dp cap limits the content inside the 16 dp side
        // padding and the column can reach 407 dp. The outer Box centers it on wider screens.
        Column(
            modifier = Modifier
                .testTag(SHARE_BOOK_BLOCK_ROOT_TAG)
                .padding(horizontal = 16.dp, vertical = 40.dp)
                .widthIn(max = 375.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.testTag(SHARE_BOOK_BLOCK_TEXT_TAG),
                text = stringResource(R.string.upsell_share_book),
                color = MaterialTheme.colorScheme.contentPrimary,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.title2
            )
            LitresSpacer(20.dp)
            LitresButton(
                modifier = Modifier.testTag(SHARE_BOOK_BLOCK_BTN_TAG),
                type = ButtonType.Secondary,
                text = stringResource(R.string.share),
                onClick = onClick
            )
        }
    }
}
