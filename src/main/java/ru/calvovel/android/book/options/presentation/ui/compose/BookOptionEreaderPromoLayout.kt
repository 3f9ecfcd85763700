/*
 * Draws the ereader promo card: a rounded box with an accent fill and a border, holding a bold
 * title and a description, plus a small triangular pointer on its top edge. Both colors are read
 * once and passed to the pointer so that its fill and outline match the card. The Column is pushed
 * down by 13dp of top padding, which leaves room inside the Box for the 14dp-tall pointer. The
 * pointer is drawn after the Column and overlaps the card's top border.
 */
package ru.calvovel.android.book.options.presentation.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun BookOptionEreaderPromoLayout() {
    // These colors are shared with the arrow so that its fill and outline blend into the card.
    val backgroundColor = MaterialTheme.colorScheme.getBackgroundAccent()
    val borderColor = MaterialTheme.colorScheme.getContentGray5()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {
        // Modifier order matters here. The top padding comes before background and border, so the
        // 13dp gap above the card stays unpainted. The padding after them insets the text from the
        // painted edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 13.dp)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp),
                )
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.book_options_ereader_promo_title),
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyM.copy(
                    fontWeight = FontWeight.Bold,
                ),
            )
            Text(
                text = stringResource(R.string.book_options_ereader_promo_description),
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyM,
            )
        }

        // Drawn last in the Box, so it paints over the Column. It sits at the Box's top-start and
        // spans 0 to 14dp vertically, which ends 1dp below the card's top at 13dp. Its filled base
        // therefore covers the card's 1dp border there, and it starts 48dp from the left.
        BookOptionEreaderPromoArrow(
            fillColor = backgroundColor,
            strokeColor = borderColor,
            modifier = Modifier
                .offset(x = 48.dp)
                .size(28f.dp, 14f.dp),
        )
    }
}

// Pointer drawn over the top edge of the promo block.
@Composable
fun BookOptionEreaderPromoArrow(
    fillColor: Color,
    strokeColor: Color,
    modifier: Modifier,
) {
    Canvas(
        modifier = modifier,
    ) {
        // The path is left open: the bottom edge from (width, height) back to (0, height) is filled
        // but not stroked, so only the two slanted sides get an outline.
        val path = Path().apply {
            // The path runs from bottom-left to an apex at top center and down to bottom-right. At
            // 28 by 14dp the apex is at (14dp, 0).
            moveTo(0f, size.height.toFloat())
            lineTo(size.width / 2f, 0f)
            lineTo(size.width.toFloat(), size.height.toFloat())
        }

        // Fill is drawn before the stroke, so the outline stays visible on top of the fill.
        drawPath(
            path = path,
            color = fillColor,
            style = Fill,
        )

        // A 1dp stroke matches the card's 1dp border, so the slanted sides continue the border
        // line into the pointer.
        drawPath(
            path = path,
            color = strokeColor,
            style = Stroke(1.dp.toPx()),
        )
    }
}
