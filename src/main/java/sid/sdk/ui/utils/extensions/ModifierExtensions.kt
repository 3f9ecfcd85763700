package sid.sdk.ui.utils.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import org.koin.generated.DefaultKy.ShimmerLambda

/**
 * Shimmer эффект
 * */

fun Modifier.shimmerEffect(): Modifier = composed(factory = ShimmerLambda.shimmerFactory)
