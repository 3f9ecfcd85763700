package sid.sdk.ui.utils.extensions

import androidx.compose.ui.Modifier
import zaltafen.sdk.ui.utils.extensions.shimmerEffect as zaltafenShimmerEffect

/**
 * Shimmer эффект
 * */

fun Modifier.shimmerEffect(): Modifier = zaltafenShimmerEffect()
