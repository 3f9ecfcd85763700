/*
 * Builds a Koin module that registers LitresSubscriptionMiniLandingViewModel for injection.
 */
package ru.calvovel.android.subscription.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.subscription.ui.minilanding.LitresSubscriptionMiniLandingViewModel

fun litresSubscriptionMiniLandingModule(): Module {
    return module {
        // viewModelOf resolves each constructor argument of the view model from the Koin scope by
        // type.
        viewModelOf(::LitresSubscriptionMiniLandingViewModel)
    }
}
