/*
 * Lays out the body of the bonus announcement screen inside a column that the caller provides. At
 * the top sits a gradient-with-image block, which receives the close callback. Below it, a column
 * inset 24dp on each side holds the bonus info block, then a gap whose kind depends on
 * useWeightSpacer, then a centred logo and a closing 24dp gap.
 */
package ru.calvovel.android.bonusannounce.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.bonusannounce.R
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer

/**
 * Declared on ColumnScope, so its children join the caller's column directly and the caller
 * controls the outer arrangement.
 */
@Composable
fun ColumnScope.BonusAnnounceLayoutContent(
    callback: BonusAnnounceCallback,
    uiState: BonusAnnounceUiState,
    useWeightSpacer: Boolean
) {
    GradientWithImage(callback.onCloseClick)
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        BonusInfoBlock(callback, uiState)
        // When true, the gap above the logo is the weight spacer called with 24.dp and 1f; when
        // false, it is a fixed 24.dp spacer.
        if (useWeightSpacer) {
            LitresWeightSpacer(24.dp, 1f)
        } else {
            LitresSpacer(24.dp)
        }
        // The null contentDescription makes accessibility services treat the logo as decorative.
        // FillWidth scales it to the column width, and the test tag lets UI tests find it.
        Image(
            painter = painterResource(R.drawable.logo_block),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("BONUS_ANNOUNCE_LAYOUT_SCREEN_LOGO_IMAGE_TAG"),
            contentScale = ContentScale.FillWidth
        )
        LitresSpacer(24.dp)
    }
}
