package ru.calvovel.android.features.talleza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Shared composable lambdas of the book-as-gift layout.
 */
object ComposableSingletons {

    internal val lambda1505274041: @Composable () -> Unit = {
        // Shared instance so the spinner lambda is not reallocated on each recomposition.
        ProgressBar()
    }

    internal val lambda1779017515: @Composable () -> Unit = {
        // Placeholder cover shown with a bare Modifier; the key 1779017515 identifies this
        // group across recompositions.
        BookCoverPlaceholder(Modifier)
    }
}

/** Spinner centred in the space given to it, shown while the cover loads. */
@Composable
internal fun ProgressBar() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The cover placeholder picture, drawn in place of a missing or broken cover. */
@Composable
internal fun BookCoverPlaceholder(modifier: Modifier) {
    Image(
        painter = painterResource(ru.calvovel.android.booklist.ui.R.drawable.placeholder_background),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Inside,
    )
}
