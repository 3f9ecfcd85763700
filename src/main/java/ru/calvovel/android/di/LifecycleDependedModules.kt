package ru.calvovel.android.di

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.module.Module
import ru.calvovel.android.abonementexclusives.di.belverexExclusivesModule
import ru.calvovel.android.subscription.common.di.payonlineLifecycleDependedModule
import ru.calvovel.android.subscription.common.di.qiwiLifecycleDependedModule
import ru.calvovel.android.subscription.common.di.subscriptionCommonLifecycleDependedModule
import ru.calvovel.android.belverex.subscriptionLifecycleDependedModule as belverexLifecycleDependedModule

/**
 * The modules whose definitions are scoped by [activityName] to one activity: loaded when the
 * activity is created and unloaded when it is destroyed.
 */
fun getLifecycleDependedModules(activity: AppCompatActivity, activityName: String): List<Module> = listOf(
    belverexLifecycleDependedModule(activity = activity, activityName = activityName),
    subscriptionCommonLifecycleDependedModule(activityName),
    qiwiLifecycleDependedModule(activityName),
    payonlineLifecycleDependedModule(activityName),
    belverexExclusivesModule(activityName), // the abonement's book lists (BelverexBookListFragment's scope)
)
