/*
 * Declares the Koin module for achievements, wiring a per-request analytics factory and the
 * fakedoor view model through closure classes.
 */
package ru.calvovel.android.achievements.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.achievements.analytics.AchievementsAnalytics

fun achievementsModule(): Module = module {
    // bind lets the view model closure resolve this definition by its interface.
    factory(definition = AchievementsModuleAchievementsModuleLambdaInlinedFactoryOfDefaultClosure1x1()) bind AchievementsAnalytics::class

    viewModel(definition = AchievementsModuleAchievementsModuleLambdaInlinedViewModelOfDefaultClosure1x1())
}
