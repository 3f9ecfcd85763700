package ru.calvovel.android.sequence.ui.sequence

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Qualifier shared by every per-sequence Koin scope created below.
 */
const val SEQUENCE_SCOPE_NAME = "sequence_page"

fun EntryProviderScope<NavKey>.sequenceNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
    koin: Koin,
) {
    // The Koin scope id is the sequence id, so reopening the same sequence reuses its existing
    // scope and view model until that scope is closed.
    entry<ComposeScreen.SequenceScreen> { key ->
        val viewModel = koinViewModel<SequenceViewModel>(
            scope = koin.getOrCreateScope(key.sequenceId.toString(), named(SEQUENCE_SCOPE_NAME)),
            parameters = { parametersOf(key) },
        )
        SequenceScreen(
            sequenceId = key.sequenceId,
            sequenceName = key.sequenceName,
            onDismiss = {
                koin.getScope(key.sequenceId.toString()).close()
                composeFeatureNavigator.goBack()
            },
            onAuthorClick = { authorId ->
                composeFeatureNavigator.launchAuthorPage(authorId, key.sequenceId, key.sequenceName)
            },
            onParentSequenceClick = { sequenceId, sequenceName ->
                composeFeatureNavigator.launchSequencePage(sequenceId, sequenceName)
            },
            onReaderActionButtonClick = { artState ->
                composeFeatureNavigator.launchReaderForArt(artState)
            },
            onShowDialogDetailsForPdf = {
                composeFeatureNavigator.launchDialogDetailsForPdfArt(it)
            },
            viewModel = viewModel,
        )
    }
}
