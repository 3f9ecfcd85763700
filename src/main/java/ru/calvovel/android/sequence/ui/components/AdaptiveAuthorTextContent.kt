/*
 * Shows the author line as a full-width column holding one clickable InfoText followed by a 4dp
 * spacer, and is used as a composable lambda. The text is read from the AtomicReference at each
 * composition, so it must hold a non-null string by then; the cast fails on null. Link taps go
 * straight to onLinkClick, while a tap on the text itself is routed to the author click callback.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.extensions.LitresSpacer

class AdaptiveAuthorTextContent(
    val authorText: AtomicReference<String?>,
    val onAuthorClick: (ArtAuthor) -> Unit,
    val authors: ImmutableList<ArtAuthor>,
    val onLinkClick: (link: String) -> Unit,
    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InfoText(
                modifier = Modifier.clickable(onClick = remember(onAuthorClick, authors) {
                    { if (authors.isNotEmpty()) onAuthorClick(authors.first()) }
                }),
                text = authorText.get() as String,
                onLinkClick = onLinkClick
            )
            LitresSpacer(height = 4.dp)
        }
    }

}
