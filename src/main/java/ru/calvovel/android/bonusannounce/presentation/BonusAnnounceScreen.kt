/*
 * Collects the view model's UI state and shows the bonus announce layout inside the app theme.
 * Clicks go to the view model through a callback bundle, and the terms URLs come from the core
 * provider.
 */
package ru.calvovel.android.bonusannounce.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState

import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope

import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.design.compose.theme.LitresTheme

@Composable
fun BonusAnnounceScreen(
    scope: Scope,
    provider: CoreDependencyProvider = koinInject(),
    model: BonusAnnounceViewModel = koinViewModel(scope = scope),
) {
    // Recomposes each time uiState emits a new value.
    val state by model.uiState.collectAsState()
    // Remembered per scope, so recompositions reuse one callback object. The URL getters read the
    // provider on each access.
    val bonusAnnounceCallback = remember(scope) {
        BonusAnnounceCallback(
            termsUrlProvider = object : TermsUrlProvider {
                override val ofertaUrl: String
                    get() = provider.ofertaUrl
                override val privacyPolicyUrl: String
                    get() = provider.privacyPolicyUrl
            },
            onTermsClick = model::onTermsClick,
            onActionButtonClick = model::onActionButtonClick,
            onMoreDetailsClick = model::onMoreDetailsClick,
            onCloseClick = model::onCloseClick,
        )
    }
    LitresTheme {
        // A null state draws nothing.
        state?.let {
            BonusAnnounceLayout(bonusAnnounceCallback, it)
        }
    }
}
