/*
 * Compose UI for a follows block: LandeRioBlock composes its content under LitresTheme, and
 * FilteredImage stacks the covers of a LandeRio's arts as overlapping circular thumbnails, each
 * drawn by GetImageMyFollowing.
 */
package ru.calvovel.android.user.mybooks.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.follows.model.LandeRio
import ui.mybooks.follows.LandeRioBlockContent

@Composable
fun LandeRioBlock(
    landeRio: LandeRio,
    onClick: () -> Unit,
) {
    // The result of LandeRioBlockContent is invoked inside LitresTheme, so that content is
    // composed under the theme.
    LitresTheme { LandeRioBlockContent(onClick, landeRio).invoke() }
}

@Composable
fun FilteredImage(
    follows: LandeRio
) {
    val delta = 12.dp

    // Three 32dp covers at offsets 0, 12 and 24dp span exactly the 56dp width; a fourth would
    // reach 68dp.
    Box(modifier = Modifier.width(56.dp)) {
        // The zIndex falls as the index rises, so the first art is drawn on top: three arts get z
        // values 3, 2 and 1.
        follows.arts.forEachIndexed { index, book ->
            GetImageMyFollowing(
                cover = book.coverUrl,
                modifier = Modifier
                    .offset(x = delta * index)
                    .zIndex((follows.arts.size - index).toFloat())
            )
        }
    }
}

@Composable
fun GetImageMyFollowing(
    cover: ArtCover,
    modifier: Modifier
) {
    // The caller's modifier comes first, so its offset and zIndex apply before the circular clip
    // and the fixed 32dp size.
    ArtImage(
        artCover = cover,
        contentDescription = null,
        modifier = modifier
            .clip(CircleShape)
            .size(32.dp),
        contentScale = ContentScale.Crop,
        placeholderColor = R.color.book_card_view_placeholder,
    )
}
