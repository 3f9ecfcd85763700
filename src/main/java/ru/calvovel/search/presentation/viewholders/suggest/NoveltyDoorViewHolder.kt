/*
 * Shows the novelty entry-point row with Compose inside a RecyclerView view holder. The holder
 * sets the composable content and the click listener once in init, so the row never changes after
 * creation and rebinding needs nothing. NoveltyDoorItem draws a rounded card with two lines of
 * text on the left and an image on the right.
 */
package ru.calvovel.search.presentation.viewholders.suggest

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.design.modifier.dropShadow
import ru.calvovel.android.strings.R
import ru.calvovel.search.databinding.ItemNoveltyDoorBinding

class NoveltyDoorViewHolder internal constructor(
    binding: ItemNoveltyDoorBinding,
    private val listener: NoveltyDoorAdapter.NoveltyDoorClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Content and listener are set once per holder, and recycled holders keep them, since nothing
     * here depends on the bound item.
     */
    init {
        binding.noveltyEntryPointComposeView.apply {
            setContent {
                LitresTheme {
                    NoveltyDoorItem()
                }
            }
            // Clicks are handled on the compose view itself, not inside the composable
            setOnClickListener { listener.onNoveltyDoorClick() }
        }
    }

}

@Composable
internal fun NoveltyDoorItem() {
    // Modifier order matters here. The outer 16/8 dp padding spaces the card within the row, then
    // the shadow, border and background share the same 16 dp corner shape so their edges line up,
    // and the final 16 dp padding insets the content inside the card.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .dropShadow(
                shape = RoundedCornerShape(16.dp),
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.contentGray5,
                shape = RoundedCornerShape(16.dp),
            )
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the text column take all the width left over after the spacer and image,
        // so long strings wrap instead of pushing the image out of the row.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            Text(
                text = stringResource(id = R.string.only_novelties),
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL,
            )
            Text(
                text = stringResource(id = R.string.all_in_one_section),
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.bodyM,
            )
        }

        LitresSpacer(8.dp)
        // The image reuses the title string as its content description, so screen readers announce
        // the same title.
        Image(
            painter = painterResource(id = ru.calvovel.search.R.drawable.only_novelties),
            contentDescription = stringResource(id = R.string.only_novelties),
        )
    }
}
