package ru.calvovel.android.recommendationssurvey.presentation.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyAction

/**
 * Collects survey actions and hands each one to processAction with the navigator.
 */
class SurveyActionCollector<T>(private val navigator: ComposeFeatureNavigator) :
    FlowCollector<T> {

    /**
     * Every emitted value is cast to SurveyAction; any other type throws ClassCastException here,
     * whatever T is.
     */
    override suspend fun emit(value: T) {
        processAction(value as SurveyAction, navigator)
    }
}
