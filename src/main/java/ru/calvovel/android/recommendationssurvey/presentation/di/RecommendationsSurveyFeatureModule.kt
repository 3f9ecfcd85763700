package ru.calvovel.android.recommendationssurvey.presentation.di

import androidx.compose.material.StatelessSwitchFunction2
import app.di.typed
import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.lazyModule
import ru.calvovel.android.recommendationssurvey.presentation.RecommendationsSurveyViewModel

/**
 * The survey screen's view model (the merged hub's case: its use cases come from the survey's scope, the source is its
 * parameter).
 */
val recommendationsSurveyFeatureModule: LazyModule = lazyModule {
    viewModel<RecommendationsSurveyViewModel>(definition = StatelessSwitchFunction2(3).typed())
}
