/*
 * Declares a Koin module holding two singletons: a view holder factory built with the container's
 * ImageManager, and a binder. Each is bound to its interface type under a string qualifier.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchievedReadBookViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchievedBookCardViewHolderFactory

const val GOAL_ACHIEVED_FACTORY_BINDER_KEY = "GOAL_ACHIEVED_FACTORY_BINDER_KEY"
const val GOAL_ACHIEVED_FACTORY_FACTORY_KEY = "GOAL_ACHIEVED_FACTORY_FACTORY_KEY"

fun goalAchieveModule() = module {
    // The goal-achieved screens look the view holder factory and binder up by these names.
    single<GoalAchieveViewHolderFactory>(named(GOAL_ACHIEVED_FACTORY_FACTORY_KEY)) {
        // An ImageManager must be defined in a loaded module, or this singleton fails when it is
        // first resolved.
        GoalAchievedBookCardViewHolderFactory(get<ImageManager>())
    }
    single<GoalAchieveViewHolderBinder>(named(GOAL_ACHIEVED_FACTORY_BINDER_KEY)) {
        GoalAchievedReadBookViewHolderBinder()
    }
}
