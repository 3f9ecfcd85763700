/*
 * Draws a top app bar with an empty title whose only content is a navigation icon built from
 * BackClickLambda around onBackClicked.
 */
package ru.calvovel.android.author.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import lambdas.BackClickLambda
import ru.calvovel.android.design.compose.color.contentOnAccent

@Composable
fun AuthorCollapsedAppBar(
    onBackClicked: () -> Unit,
) {
    TopAppBar(
        title = {},
        navigationIcon = rememberComposableLambda(
            757022206, true, BackClickLambda(onBackClicked, 1)
        ) as @Composable () -> Unit,
        colors = TopAppBarDefaults.topAppBarColors(
            Color.Transparent,
            Color.Transparent,
            MaterialTheme.colorScheme.contentOnAccent,
        )
    )
}
