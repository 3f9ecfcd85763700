/*
 * Hosts a reader-themed screen with an empty body that leaves when the user taps back or when the
 * view model signals a close. The view model comes from Koin and is keyed by the book id. Its
 * close events and the top bar's back action both end in popBackStackOrClose.
 */
package ru.calvovel.android.fb3reader.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.reader.base.ReaderSettingTheme

@Composable
fun DownloadNewFileScreen(
    composeNavigator: ComposeFeatureNavigator,
    bookId: Long,
    theme: String,
    viewModel: DownloadNewFileViewModel = koinViewModel(parameters = { parametersOf(bookId) })
) {
    // Computed on the first composition only. "dark" and "sepia" (the lowercase enum names) select
    // those themes, and any other string, such as "DARK" or "", falls back to LIGHT.
    val readerTheme = remember {
        when (theme) {
            ReaderSettingTheme.DARK.name.lowercase() -> ReaderSettingTheme.DARK
            ReaderSettingTheme.SEPIA.name.lowercase() -> ReaderSettingTheme.SEPIA
            else -> ReaderSettingTheme.LIGHT
        }
    }

    // Keyed on the view model, so collection restarts only when a different instance arrives. Each
    // close event pops the back stack or closes the feature.
    LaunchedEffect(viewModel) {
        viewModel.closeEvent.collect { composeNavigator.popBackStackOrClose() }
    }

    Scaffold(
        topBar = {
            CollapsingTopBar(
                titleRes = null,
                enableCollapse = false,
                theme = readerTheme,
                onBackClick = { composeNavigator.popBackStackOrClose() }
            )
        },
        containerColor = readerTheme.backgroundColor
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
        }
    }
}
