package ru.calvovel.android.paywall.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.calvovel.android.paywall.ui.PaywallViewModel

/** The paywall screen. */
// The module's declaration (q1_2 index 7): PaywallViewModel, a root factory.
val paywallModule: Module = module { factoryOf(::PaywallViewModel) }
