/*
 * Shows a loading placeholder for a slider block that has a tab row above its book list. It draws
 * the real title and the optional subtitle, then a 12 dp gap, then three shimmer boxes in a padded
 * row where the tabs would be, and then the shimmer of a horizontal book list.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.slider.view.SliderSubTitle
import ru.calvovel.android.slider.view.SliderTitle

@Composable
fun SliderShimmerWithTopTabs(
    sliderTitle: String,
    subtitle: String?,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SliderTitle(sliderTitle, null)
        SliderSubTitle(subtitle)

        LitresSpacer(12.dp)

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The tab count is fixed at three and ignores any real tab data.
            repeat(3) {
                ShimmerBox(36.dp, 100.dp, 20.dp)
            }
        }
        // This sits outside the padded Row, so this composable adds no 16 dp horizontal inset to
        // it.
        HorizontalBookListShimmer(null, null)
    }
}
