package ru.calvovel.android.selvenix.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

const val GOAL_ACHIEVED_FACTORY_BINDER_KEY = "GOAL_ACHIEVED_FACTORY_BINDER_KEY"
const val GOAL_ACHIEVED_FACTORY_FACTORY_KEY = "GOAL_ACHIEVED_FACTORY_FACTORY_KEY"

fun goalAchieveModule() = module {
    //emitters
    single(named(GOAL_ACHIEVED_FACTORY_FACTORY_KEY)) {
        BinderFactory<GoalAchieved>()
    }
    single<BookEndsEventEmitter<GoalAchieved>> {
        // The factory is fetched by qualifier because it was registered under that name, not by
        // type alone.
        val binderFactory = get<BinderFactory<GoalAchieved>>(named(GOAL_ACHIEVED_FACTORY_FACTORY_KEY))
        BookEndsEventEmitterImpl<GoalAchieved>(
            binderFactory
        )
    }
    // The binder shares the single emitter instance, so events emitted through it reach the same
    // factory.
    single(named(GOAL_ACHIEVED_FACTORY_BINDER_KEY)) {
        ContextInject<GoalAchieved>(
            eventEmitter = get<BookEndsEventEmitter<GoalAchieved>>()
        )
    }
    //emitters end
}
