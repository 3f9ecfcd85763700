/*
 * Shows the error screen: dark system bars and a transparent top bar holding only a back icon that
 * calls callbacks.onDismiss. SequenceErrorContent forms the body and ignores the Scaffold's inner
 * padding.
 */
package ru.calvovel.android.sequence.ui.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.commons.ui.compose.SetSystemBarsInDarkMode
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks

@Composable
fun SequenceErrorLayout(callbacks: SequenceCallbacks) {
    SetSystemBarsInDarkMode(true)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { EmptyTopAppBar(callbacks.onDismiss) },
        content = { _ -> SequenceErrorContent(callbacks) }
    )
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun EmptyTopAppBar(onBackClicked: () -> Unit) {
    // Both container colors are transparent, so the bar stays see-through even when content
    // scrolls under it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent,
        navigationIconContentColor = MaterialTheme.colorScheme.contentOnAccent
    )
    TopAppBar(
        title = {},
        navigationIcon = {
            BackIcon(
                color = MaterialTheme.colorScheme.contentOnAccent, action = onBackClicked
            )
        },
        colors = colors
    )
}
