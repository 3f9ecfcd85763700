/*
 * Draws the text area of the reader's top bar. A one-line bold title sits in a row with an
 * optional fragment badge, and a one-line subtitle appears below them when one is present.
 * ReaderTopBarContent holds the values and forwards invoke(composer, changed) to its composable
 * body. FragmentBadge reads its colours from LocalLitresReaderColors, while the title and subtitle
 * use the colors field, so the badge follows whatever that composition local provides.
 */
package app.reader.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LitresReaderColors
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

class ReaderTopBarContent(
    val subtitle: String?,
    val colors: LitresReaderColors,
    val title: String,
    val showFragmentBadge: Boolean,
) : Function2<Composer, Int, Unit> {

    // Composable body; the Compose compiler gives it the (Composer, Int) shape this class exposes.
    private val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) makes the Row measure the badge first and give the
                // title only the width left over. A long title then ellipsizes instead of pushing
                // the badge out, and a short title does not stretch, so the badge sits right after
                // it.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, fill = false),
                    color = colors.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = LitresTextStyles.bodyM,
                    fontWeight = FontWeight.Bold,
                )

                // The 12 dp start padding belongs to the badge's modifier. When showFragmentBadge
                // is false nothing is emitted, so no gap is left after the title.
                FragmentBadge(showFragmentBadge, Modifier.padding(start = 12.dp))
            }
            // Both null and "" skip the subtitle, so the Column is a single line in those cases.
            if (subtitle?.isNotEmpty() == true) {
                Text(
                    text = subtitle,
                    color = colors.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = LitresTextStyles.bodyM,
                )
            }
        }
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Composable
private fun FragmentBadge(isFragment: Boolean, modifier: Modifier = Modifier) {
    val colors = LocalLitresReaderColors.current
    if (isFragment) {
        // The background comes before padding in the chain, so the rounded grey fill covers the
        // label plus 6 dp on each side and 2 dp above and below.
        Text(
            text = stringResource(R.string.reader_fragment_badge_label),
            modifier = modifier
                .background(colors.grayLight, RoundedCornerShape(6.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = colors.secondary,
            style = LitresTextStyles.bodyM,
        )
    }
}
