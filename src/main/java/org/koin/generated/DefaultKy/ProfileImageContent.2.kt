/*
 * Stores the arguments for one ProfileImage call and composes it on demand, turning raw numbers
 * into Compose types first.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

class ProfileImageContent(
    private val imageUrl: String,
    private val modifier: Modifier,
    private val borderWidth: Float,
    private val contentDescription: String,
    private val cornerRadius: Float,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter,
    private val backgroundColor: Long,
    private val label: String
) {

    @Composable
    fun Content() {
        // Border width and corner radius are plain floats read as dp, and the background Long is
        // reinterpreted as Compose's packed unsigned Color value.
        ProfileImage(imageUrl, modifier, borderWidth.dp, contentDescription, cornerRadius.dp, contentScale, alpha, colorFilter, Color(backgroundColor.toULong()), label)
    }
}
