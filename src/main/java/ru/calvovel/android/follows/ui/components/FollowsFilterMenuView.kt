package ru.calvovel.android.follows.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Sort menu of the follows sheets: recently updated first (sortEnabled) or recently subscribed
 * first. Choosing the other order calls onSortChanged, which toggles the sort.
 */
@Composable
fun FollowsFilterMenuView(
    sortEnabled: Boolean,
    onSortChanged: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FollowsSortRow(R.string.filter_sort_last_action, sortEnabled) {
            if (!sortEnabled) onSortChanged()
        }
        FollowsSortRow(R.string.filter_sort_date, !sortEnabled) {
            if (sortEnabled) onSortChanged()
        }
    }
}

@Composable
private fun FollowsSortRow(
    @StringRes textRes: Int,
    checked: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FollowsRadioButton(checked)
        LitresSpacer(width = 8.dp)
        Text(
            text = stringResource(id = textRes),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary
        )
    }
}

/** A radio mark without its own click handling; the row handles the click. */
@Composable
fun FollowsRadioButton(checked: Boolean) {
    RadioButton(selected = checked, onClick = null)
}
