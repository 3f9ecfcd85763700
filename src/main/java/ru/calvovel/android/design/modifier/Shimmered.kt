package ru.calvovel.android.design.modifier

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.valentinilk.shimmer.shimmer
import ru.calvovel.android.design.compose.color.contentGray5

/**
 * A loading placeholder: fills the area with the gray placeholder colour and animates the shimmer
 * over it. Callers clip to their shape first.
 */
fun Modifier.shimmered(): Modifier = composed {
    background(MaterialTheme.colorScheme.contentGray5).shimmer()
}
