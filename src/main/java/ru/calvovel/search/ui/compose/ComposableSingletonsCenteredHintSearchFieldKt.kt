/*
 * Holds two composable lambdas, each drawing one drawable as an Image.
 */
package ru.calvovel.search.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.calvovel.search.R

// Shared composable lambdas used by CenteredHintSearchField.
internal object `ComposableSingletons$CenteredHintSearchFieldKt` {
    /**
     * The "clear" description is what accessibility services announce for this icon.
     */
    internal val `lambda$_606268005`: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_cancel),
            contentDescription = "clear",
        )
    }

    /**
     * A null contentDescription marks this icon as decorative, so accessibility services announce
     * nothing for it.
     */
    internal val `lambda$_528120718`: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_voice_search),
            contentDescription = null,
        )
    }
}
