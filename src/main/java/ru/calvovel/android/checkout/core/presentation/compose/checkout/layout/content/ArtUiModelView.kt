package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.ArtUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.ArtUiType
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.toggle
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/** Arts shown while the section is Collapsed; Short sections (two or fewer positions) show all. */
private const val COLLAPSED_ARTS_COUNT = 2

/**
 * The arts section: Collapsed shows the first arts and a chevron that expands the list, Expanded
 * shows every art and a chevron that collapses it (onChangeState(state.toggle())), Short shows
 * every art without a toggle.
 */
@Composable
fun View(section: SectionUiModel.Arts, modifier: Modifier = Modifier) {
    val arts = when (section.state) {
        SectionUiModel.ArtsUiState.Collapsed -> section.arts.take(COLLAPSED_ARTS_COUNT)
        SectionUiModel.ArtsUiState.Short,
        SectionUiModel.ArtsUiState.Expanded -> section.arts
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        arts.forEach { it.View() }
        if (section.state != SectionUiModel.ArtsUiState.Short) {
            Icon(
                painter = painterResource(
                    if (section.state == SectionUiModel.ArtsUiState.Collapsed) R.drawable.ic_chevron_down_16
                    else R.drawable.ic_chevron_up_16
                ),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.getContentGray2(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { section.onChangeState(section.state.toggle()) }
            )
        }
    }
}

/**
 * One art of the order: cover, title, author (and the chapters range when one is bought),
 * the art type mark and the price.
 */
@Composable
fun ArtUiModel.View(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ArtImage(
            artCover = coverUrl,
            contentDescription = title,
            modifier = Modifier
                .size(width = 40.dp, height = 60.dp)
                .clip(RoundedCornerShape(4.dp))
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Icon(
                    painter = painterResource(
                        if (type == ArtUiType.AUDIO || type == ArtUiType.PODCAST) R.drawable.ic_art_type_audio_16
                        else R.drawable.ic_art_type_text_16
                    ),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.getContentGray2(),
                    modifier = Modifier.size(16.dp)
                )
                Text(
                    text = chaptersRange?.let { "$author, $it" } ?: author,
                    style = LitresTextStyles.capture,
                    color = MaterialTheme.colorScheme.getContentGray2(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Text(
            text = price.format(),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
    }
}
