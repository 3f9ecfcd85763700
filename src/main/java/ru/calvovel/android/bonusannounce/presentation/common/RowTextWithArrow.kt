/*
 * Draws a fixed-height tappable row with a bold label on the left and a gray right-arrow icon on
 * the right, inside a top-start column. The label comes from a string resource, and taps are
 * passed to the caller's onClick; the composable keeps no state of its own.
 */
package ru.calvovel.android.bonusannounce.presentation.common

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun RowTextWithArrow(
    @StringRes textRes: Int,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row is 50dp tall and clickable over its whole area, so a tap on the arrow or the gap
        // between them triggers onClick just as a tap on the text does.
        Row(
            modifier = Modifier
                .height(50.dp)
                .clickable { onClick() }
                .background(MaterialTheme.colorScheme.surface),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 16dp start inset matches the arrow's 16dp end inset, so the row has the same
            // margin on both sides.
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(textRes),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Bold),
            )
            LitresWeightSpacer(8.dp, 1f)
            // With a null content description the arrow is decorative, and accessibility services
            // announce only the label.
            Icon(
                modifier = Modifier.padding(end = 16.dp),
                painter = painterResource(id = R.drawable.small_right_arrow),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.contentGray3,
            )
        }
    }
}
