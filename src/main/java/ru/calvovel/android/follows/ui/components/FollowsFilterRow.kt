/*
 * Renders horizontally scrollable filter bars for a follows screen, each with a sort button
 * followed by toggleable chips. One row lists the content filters the caller passes in, and the
 * other always lists every FollowPersonsRoles entry. Neither row holds selection state: a chip is
 * selected when its value is in the caller's set, and taps go back through callbacks. Both rows
 * build their chips from FollowsFilterChip, and the sort button uses the same 32dp height, rounded
 * shape and grey background so it matches them.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import ru.calvovel.android.design.compose.color.accentBlueSurface
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.follows.feature.R
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.follows.ui.model.toNameFilter

/**
 * Only filters in availableFilters are drawn, in list order; a selected filter missing from that
 * list simply has no chip.
 */
@Composable
internal fun FollowsFilterRow(
    modifier: Modifier = Modifier,
    availableFilters: ImmutableList<FollowsContentFilter>,
    selectedFilters: ImmutableSet<FollowsContentFilter>,
    onSortClick: () -> Unit,
    onFilterClick: (FollowsContentFilter) -> Unit
) {
    // The scroll state is remembered, so the offset survives recomposition while the chips can run
    // past the screen width.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // spacedBy also puts 8dp between this spacer and the sort chip, so the first chip sits
        // 16dp from the start edge, and likewise at the end.
        LitresSpacer(width = 8.dp)

        SortChip(onSortClick)
        // Wrapping each chip in key(filter) ties its composition to the filter value rather than
        // its position, so reordering the list does not mix up chip state.
        availableFilters.forEach { filter ->
            key(filter) {
                FollowsFilterChip(
                    label = stringResource(filter.toNameFilter()),
                    onClick = { onFilterClick(filter) },
                    selected = filter in selectedFilters
                )
            }
        }

        LitresSpacer(width = 8.dp)
    }
}

@Composable
internal fun FollowsPersonFilterRow(
    selectedFilters: ImmutableSet<FollowPersonsRoles>,
    onSortClick: () -> Unit,
    onFilterClick: (FollowPersonsRoles) -> Unit
) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LitresSpacer(width = 8.dp)

        SortChip(onSortClick)
        // The role set is fixed and iterated in declaration order, so position alone identifies
        // each chip and no key is used.
        FollowPersonsRoles.entries.forEach { filter ->
            FollowsFilterChip(
                label = stringResource(filter.toNameFilter()),
                onClick = { onFilterClick(filter) },
                selected = filter in selectedFilters
            )
        }

        LitresSpacer(width = 8.dp)
    }
}

@Composable
internal fun FollowsFilterChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A 20dp radius exceeds half of the 32dp height, so the shape is clamped to a full pill.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label) },
        modifier = Modifier.height(32.dp),
        shape = RoundedCornerShape(20.dp),
        colors = FilterChipDefaults.filterChipColors().copy(
            containerColor = MaterialTheme.colorScheme.contentGray5,
            labelColor = MaterialTheme.colorScheme.contentPrimary,
            selectedContainerColor = MaterialTheme.colorScheme.accentBlueSurface,
            selectedLabelColor = MaterialTheme.colorScheme.contentOnAccent,
        ),
        border = null
    )
}

@Composable
private fun SortChip(
    onSortClick: () -> Unit,
) {
    // The sort button has a null contentDescription, so accessibility services give it no spoken
    // label.
    ClickableIcon(
        tint = MaterialTheme.colorScheme.contentPrimary,
        contentDescription = null,
        modifier = Modifier
            .height(32.dp)
            .background(
                color = MaterialTheme.colorScheme.contentGray5,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 10.dp),
        imageVector = ImageVector.vectorResource(R.drawable.ic_follows_sort),
        onClick = onSortClick,
    )
}
