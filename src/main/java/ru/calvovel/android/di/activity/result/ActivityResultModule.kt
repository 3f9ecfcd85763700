/*
 * Koin module for activity-result launching: a factory-scoped launcher factory, a factory-scoped
 * launchers provider that receives three qualified generators, and three singleton generators
 * registered under their ActivityResultKeys names. Because the provider is a factory, each lookup
 * builds a new provider, but the generators it gets are shared singletons.
 */
package ru.calvovel.android.di.activity.result

import androidx.compose.material.SwitchFunction2
import app.lambdas3.LambdaSwitch
import app.lambdas4.LambdaDispatcher2
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.account.socnet.SocNetGoogle
import ru.calvovel.android.account.socnet.SocNetMailRu
import ru.calvovel.android.account.socnet.SocNetYandex
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherFactory
import ru.calvovel.android.core.di.activity.result.ActivityResultKeys
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider

fun activityResultModule(): Module = module {

    factory<ActivityResultLauncherFactory> {
        ActivityResultLauncherFactoryImpl()
    }

    factory<ActivityResultLaunchersProvider> {
        // Each generator is looked up by the qualifier made from its key's value, so these names
        // must equal the ones used in the single declarations below; a mismatch fails at
        // resolution.
        ActivityResultLaunchersProviderImpl(
            activityResultLauncherGeneratorSocNetGoogle = get(named(ActivityResultKeys.SOCNET_GOOGLE.value)),
            activityResultLauncherGeneratorSocNetYandex = get(named(ActivityResultKeys.SOCNET_YANDEX.value)),
            activityResultLauncherGeneratorSocNetMailRu = get(named(ActivityResultKeys.SOCNET_MAILRU.value)),
        )
    }

    // The three social-network generators (the merged hub's case, ModuleLambdaDispatcher2 9): one
    // singleton each under its key's qualifier, bound to ActivityResultLauncherGenerator.
    @Suppress("UNCHECKED_CAST")
    single<SocNetGoogle>(named(ActivityResultKeys.SOCNET_GOOGLE.value), definition = LambdaDispatcher2(6) as Definition<SocNetGoogle>) bind ActivityResultLauncherGenerator::class
    // Same pattern for Yandex: the cast to Definition is unchecked, so the real result type is
    // only tested when the instance is used as SocNetYandex.
    @Suppress("UNCHECKED_CAST")
    single<SocNetYandex>(named(ActivityResultKeys.SOCNET_YANDEX.value), definition = SwitchFunction2(7) as Definition<SocNetYandex>) bind ActivityResultLauncherGenerator::class
    @Suppress("UNCHECKED_CAST")
    single<SocNetMailRu>(named(ActivityResultKeys.SOCNET_MAILRU.value), definition = LambdaSwitch(4) as Definition<SocNetMailRu>) bind ActivityResultLauncherGenerator::class

}
