/*
 * Draws one clickable, rounded, bordered card row that sums up followed items: an optional image
 * of the followed arts, a bold title with an orange dot when something is new, a subtitle picked
 * by whether any arts exist, and a trailing blue arrow. The class is itself a composable lambda
 * that holds the click callback and the LandeRio data, so invoking it draws the row. Every visual
 * choice is derived from landeRio on each composition, and no state of its own is kept apart from
 * the remembered interaction source. Test tags on the row, the subtitle and the arrow let UI tests
 * find them.
 */
package ui.mybooks.follows

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ripple
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.follows.model.LandeRio
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.presentation.view.FilteredImage

/**
 * Content of the "my follows" block on the My Books screen: followed arts, a title with
 * a marker for new items, a subtitle and a navigation arrow; the whole row is clickable.
 */
class LandeRioBlockContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val landeRio: LandeRio,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // One shape instance feeds both border and clip, so the drawn outline and the clipped
        // ripple area share the same 16dp rounded corners.
        val shape = RoundedCornerShape(16.dp)
        val borderColor = MaterialTheme.colorScheme.getContentGray5()
        // Modifier order matters here: the 16dp horizontal padding sits outside the border, clip
        // comes before clickable so the ripple stays inside the rounded shape, and the 12dp
        // padding comes after clickable so the padded area is part of the touch target; remember
        // keeps one interaction source across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .border(width = 2.dp, color = borderColor, shape = shape)
                .clip(shape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick
                )
                .padding(12.dp)
                .testTag("MY_BOOKS_LIST_FOLLOWS"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image and the spacer after it share the same non-empty check, so an empty arts
            // list leaves no gap before the text column.
            if (landeRio.arts.isNotEmpty()) FilteredImage(landeRio)

            if (landeRio.arts.isNotEmpty()) LitresSpacer(6.dp)

            // weight(1f) gives this column all width left over after the image and arrow, which
            // keeps the arrow pinned to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.my_books_screen_iwatching_title),
                        color = MaterialTheme.colorScheme.getContentPrimary(),
                        style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Bold)
                    )

                    // The 6dp orange dot, spaced 9dp after the title, appears only while
                    // hasSmthNew is true.
                    if (landeRio.hasSmthNew) {
                        LitresSpacer(9.dp)

                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.getAccentOrangeContent())
                        )
                    }
                }

                // The subtitle branches on the same arts emptiness as the image, so the
                // empty-state text shows exactly when no image is drawn; maxLines = 2 bounds its
                // height.
                Text(
                    text = if (landeRio.arts.isEmpty()) {
                        stringResource(R.string.my_books_screen_iwatching_subtitle_empty)
                    } else {
                        stringResource(R.string.my_books_screen_iwatching_subtitle)
                    },
                    modifier = Modifier.testTag("MY_BOOKS_LIST_FOLLOWS_SUBTITLE"),
                    color = MaterialTheme.colorScheme.getContentGray2(),
                    maxLines = 2,
                    style = LitresTextStyles.capture
                )
            }

            LitresSpacer(6.dp)

            // A null contentDescription leaves the arrow undescribed for accessibility; the action
            // itself belongs to the whole row's click handler.
            Icon(
                painter = painterResource(id = ru.calvovel.android.commons.R.drawable.ic_arrow_text_button),
                contentDescription = null,
                modifier = Modifier.testTag("MY_BOOKS_LIST_FOLLOWS_NAVIGATION_BUTTON"),
                tint = MaterialTheme.colorScheme.getAccentBlueContent(),
            )
        }
    }
}
