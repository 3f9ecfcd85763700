/*
 * Renders a vertically scrolling list of author cards, each with a round avatar loaded from a URL
 * and the author's full name on a rounded accent background. The list composable keys each lazy
 * item by author id and passes the same click callback to every row. Each row calls that callback
 * with its own author's id, so the caller learns which author was tapped without tracking list
 * positions.
 */
package ru.calvovel.android.authorslist.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.models.SequenceAuthorDomain
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun AuthorsListDataLayout(
    authorsList: ImmutableList<SequenceAuthorDomain>,
    onAuthorClick: (Int) -> Unit,
) {
    // The content padding adds 8dp above the first card and below the last one, inside the
    // scrolling area, so they can scroll into view. The modifier's 16dp horizontal padding insets
    // the whole list, and spacedBy puts 8dp only between neighbouring cards.
    LazyColumn(
        contentPadding = PaddingValues(
            top = 8.dp,
            bottom = 8.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 16.dp,
            )
    ) {
        // Items are keyed by author id, which lets Compose keep each card's state with its author
        // when the list reorders. Lazy list keys must be unique, so two authors with the same id
        // in one list would fail at runtime.
        items(
            authorsList.size,
            { index -> authorsList[index].id },
        ) {
            val item = authorsList[it]
            AuthorItem(
                domain = item,
                onClick = onAuthorClick,
            )
        }
    }
}

@Composable
fun AuthorItem(domain: SequenceAuthorDomain, onClick: (Int) -> Unit) {
    // Modifier order matters here: the background comes before the padding, so the accent fill
    // also covers the 12dp inner padding. The clickable also comes before the padding, so the
    // whole card, padding included, responds to taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.getBackgroundAccent(), shape = RoundedCornerShape(16.dp))
            .clickable { onClick(domain.id) }
            .padding(12.dp), ) {

        // A null content description marks the avatar as decorative, since the name beside it
        // already identifies the author. The same placeholder shows while the image loads and when
        // loading fails.
        GlideImage(
            model = domain.imageUrl,
            contentDescription =  null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            loading = placeholder(R.drawable.ic_user_avatar_placeholder),
            failure = placeholder(R.drawable.ic_user_avatar_placeholder),
        )
        // Puts a fixed 12dp gap between the 40dp avatar and the name.
        LitresSpacer(width = 12.dp)
        Text(
            text = domain.fullName,
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
    }
}
