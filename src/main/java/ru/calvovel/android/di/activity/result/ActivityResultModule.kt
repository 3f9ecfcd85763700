package ru.calvovel.android.di.activity.result

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherFactory
import ru.calvovel.android.core.di.activity.result.ActivityResultKeys
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider

/**
 * Both bindings are factories, so every get returns a new instance.
 */
fun activityResultModule(): Module = module {

    factory<ActivityResultLauncherFactory> {
        ActivityResultLauncherFactoryImpl()
    }

    factory<ActivityResultLaunchersProvider> {
        // Each generator is looked up by its own named qualifier, because all three share the type
        // ActivityResultLauncherGenerator<Intent> and could not be told apart otherwise.
        ActivityResultLaunchersProviderImpl(
            activityResultLauncherGeneratorSocNetGoogle = get(named(ActivityResultKeys.SOCNET_GOOGLE.value)),
            activityResultLauncherGeneratorSocNetYandex = get(named(ActivityResultKeys.SOCNET_YANDEX.value)),
            activityResultLauncherGeneratorSocNetMailRu = get(named(ActivityResultKeys.SOCNET_MAILRU.value)),
        )
    }

}
