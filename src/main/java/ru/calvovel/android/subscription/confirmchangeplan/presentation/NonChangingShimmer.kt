package ru.calvovel.android.subscription.confirmchangeplan.presentation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.shimmer

/**
 * A placeholder of fixed look: the gray shimmer of the design system, clipped to corners of
 * [cornerRadius] dp. It does not follow a loading flag, so it always shimmers.
 */
internal fun Modifier.nonChangingShimmer(cornerRadius: Float): Modifier =
    shimmer(RoundedCornerShape(cornerRadius.dp))
