package ru.calvovel.android.player.shared.startplayingtracking.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.player.shared.startplayingtracking.data.TimeTracker

/**
 * Definition bodies of startTimeTrackingDiModule that the compiled dispatchers call by name. Each
 * builds the module's base timer, as its `single<TimeTracker> { TimeTracker() }` definitions do;
 * a timer takes nothing from the scope or the parameters.
 */
fun startTimeTrackingDefinition(scope: Scope, parameters: ParametersHolder): TimeTracker = TimeTracker()

fun provideStartTimeTracking(scope: Scope, parameters: ParametersHolder): TimeTracker = TimeTracker()

fun Scope.configureStartTimeTrackingModule(parameters: ParametersHolder): TimeTracker = TimeTracker()
