package ru.calvovel.android.recommendationssurvey.presentation.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

/**
 * Koin lazy module with no definitions yet, so loading it registers nothing.
 */
val recommendationsSurveyFeatureModule: LazyModule = lazyModule {
}
