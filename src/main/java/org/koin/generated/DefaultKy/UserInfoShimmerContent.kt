/*
 * Keeps one modifier and passes it to render each time Content is composed.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class UserInfoShimmerContent(
    private val modifier: Modifier
) {

    @Composable
    fun Content() {
        render(modifier)
    }
}
