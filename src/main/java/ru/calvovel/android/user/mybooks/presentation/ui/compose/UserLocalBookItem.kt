/*
 * Renders one row for a locally stored book: a cover loaded by Glide from imagePath on the left,
 * and a column on the right with the title, the author and a small spinner. The title and author
 * lines appear only when their values are non-null. The row has fixed sizes and no click handling
 * or state, so everything it shows comes from the given UserLocalBookDomain.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.calvovel.android.booklist.ui.R
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.components.CircularProgressIndicator
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.userlocalbook.domain.UserLocalBookDomain

/**
 * The opt-in is needed because GlideImage from Glide's Compose integration is marked with
 * ExperimentalGlideComposeApi.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun UserLocalBookItem(userLocalBookDomain: UserLocalBookDomain) {
    // The cover is cropped to fill 100 by 150 dp and clipped with 6 dp rounded corners. The
    // placeholder background shows while it loads, and the portrait error placeholder shows if
    // loading fails. With no content description, accessibility services skip the image.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // using GlideImage to load image via compose library
        GlideImage(
            model = userLocalBookDomain.imagePath,
            contentDescription = null,
            modifier = Modifier
                .size(
                    width = 100.dp,
                    height = 150.dp
                )
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.placeholder_background),
            failure = placeholder(
                ru.calvovel.android.design.R.drawable.ic_cover_error_placeholder_portrait
            ),
        )
        // weight(1f) gives the column all the width left after the 16 dp padding on each side, the
        // 100 dp cover and the 16 dp gap, so long text is ellipsized instead of overflowing the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title leaves no empty line, so the author moves up. A long title is cut to
            // two lines with an ellipsis.
            if (userLocalBookDomain.title != null) {
                Text(
                    text = userLocalBookDomain.title ?: "",
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.getContentGray3(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // The author is kept to one line, and a null author is omitted entirely.
            if (userLocalBookDomain.author != null) {
                Text(
                    text = userLocalBookDomain.author ?: "",
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.getContentGray3(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // This 16 dp gap separates the text from the spinner, whether or not any text lines
            // are present.
            LitresSpacer(16.dp)
            // The spinner is drawn for every item whatever the book's data is, at 24 dp with a 4
            // dp stroke.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 4.dp,
            )
        }
    }
}
