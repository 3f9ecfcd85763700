/*
 * Connects the social sign-in view model to its layout. The model's UI state is collected with
 * lifecycle awareness, user actions are routed back to model methods through one callback bundle,
 * and the layout receives both. The offer and privacy-policy URLs come from the core dependency
 * provider.
 */
package ru.calvovel.android.auth.presentation.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthCallbacks
import ru.calvovel.android.auth.presentation.social.ui.SocialAuthLayout
import ru.calvovel.android.authorization.presentation.root.TermsCallbacks
import ru.calvovel.android.core.di.CoreDependencyProvider

/**
 * The view model is resolved in the given Koin scope.
 */
@Composable
fun SocialAuthScreen(
    scope: Scope,
    provider: CoreDependencyProvider = koinInject(),
    model: SocialAuthViewModel = koinViewModel<SocialAuthViewModel>(scope = scope)
) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by model.uiState.collectAsStateWithLifecycle()
    // The bundle is created once and reused across recompositions. The URL lambdas read the
    // provider on every call.
    val callbacks = remember { SocialAuthCallbacks(
        terms = TermsCallbacks(
            getOfertaUrl = { provider.ofertaUrl },
            getPrivacyPolicyUrl = { provider.privacyPolicyUrl },
        ),
        cancelNotifyConsumed = model::cancelNotifyConsumed,
        onClick = model::methodSelected,
        // The terms text links either the public offer or the personal-data policy.
        onTermsClick = { url ->
            if (url == provider.ofertaUrl) model.onPublicOfferClick(url) else model.onPersonalDataClick(url)
        },
        cancelAuth = model::openPrevScreen
    ) }

    SocialAuthLayout(
        state = state,
        callbacks = callbacks,
    )
}
