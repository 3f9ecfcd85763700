@file:JvmName("RoundedClipKt")

package androidx.compose.material3.adaptive.layout.internal

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Clips the modifier to a rounded rectangle whose corners have the given radius in dp. Named for
 * Java callers (TextJoinAndClipHelper.f), which cannot reach the dp-taking shape builders.
 */
fun clipRounded(modifier: Modifier, radiusDp: Int): Modifier =
    modifier.clip(RoundedCornerShape(radiusDp.dp))
