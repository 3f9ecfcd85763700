package ru.calvovel.android.dialogmanager.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.dialogmanager.data.DialogRepositoryImpl
import ru.calvovel.android.dialogmanager.data.ResolveAllCondition
import ru.calvovel.android.dialogmanager.data.conditions.ABTestFlagConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.AgreeWithGdprResolver
import ru.calvovel.android.dialogmanager.data.conditions.AppHasNoRedirectConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.AppSupportConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.ContentLanguageCheckConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.DialogsNotShowedConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.EinkConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.FirstStartConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.FreeReadsMegafonUserSkippedResolver
import ru.calvovel.android.dialogmanager.data.conditions.HasUserNonReadFreeSubscriptionResolver
import ru.calvovel.android.dialogmanager.data.conditions.IsAutoUserConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.IsDebuggableConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.IsUserMegafonResolver
import ru.calvovel.android.dialogmanager.data.conditions.RemoteConfigConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.UserHasNonReadFreeOperatorSubscriptionDialogShownResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.AutoSignUserStartCapRemoteConfigConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.BonusAnnounceConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.BonusAvailableConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.RemoteRateAppConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.YearReviewConditionResolver
import ru.calvovel.android.dialogmanager.data.datasource.ConditionResolverListHolder
import ru.calvovel.android.dialogmanager.data.datasource.DialogQueueDataSource
import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DebugCrashConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AutoUserSignUpFlow
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DebugDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FreeReadsDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.StartupDialog
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository
import ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.FlowOnCloseDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.GetCurrentDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.SetExternalDialogTriggerUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.SetLockDialogsUseCase
import ru.calvovel.android.year.review.domain.IsNeedToShowYearReviewScenario

/** The dialog manager graph: repository, priority mapper, holders, queue and use cases. */
// The module's declarations (DispatchingFunction1 index 6), in the hub's order; the other hubs'
// definitions (SwitchingLambda(5), DispatchingFunction2(4), f4_2(6), j1_2(5), DefinitionDispatcher
// (4) of definitions2, ng(7), LastLoginLambda(5), DefinitionDispatcher(3), ResolveConditionFunction
// (8), DispatchingFunction2(4) of material3) are written as their constructor calls.
val dialogManagerModule: Module = module {
    single<DialogRepository> {
        DialogRepositoryImpl(
            coroutineDispatcherProvider = get(),
            logger = get(),
            dialogQueueDataSource = get(),
            sessionDataHolder = get(),
            resolveAllCondition = get(),
            dynamicPriorityMapper = get(),
        )
    }
    single(definition = DialogManagerModuleDialogManagerModuleLambdaInlinedSingleOfDefaultClosure0x1())
    single { SessionDataHolder() }
    // The crash dialog is queued only in debuggable builds.
    single {
        val isApplicationDebug = get<AppConfigurationProvider>().buildType().isDebuggable
        val defaultDialogs = buildList<DialogClass> {
            addAll(
                listOf<DialogClass>(
                    StartupDialog.RateApp, StartupDialog.BonusAnnounceDialog, StartupDialog.BonusAvailableDialog,
                    StartupDialog.YearReview, FreeReadsDialog.MegafonReadsFree, AutoUserSignUpFlow.AutoUserSignUpOnStartDialog
                )
            )
            if (isApplicationDebug) add(DebugDialog.CrashDialog)
        }
        DialogQueueDataSource(defaultDialogs)
    }
    factory { FlowCurrentDialogUseCase(get()) }
    factory { SetExternalDialogTriggerUseCase(dialogRepository = get()) }
    factory(definition = DialogManagerModuleDialogManagerModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory { FlowOnCloseDialogUseCase(get<DialogRepository>()) }
    factory { SetLockDialogsUseCase(dialogRepository = get()) }
    factory { GetCurrentDialogUseCase(get<DialogRepository>()) }
    factory { ResolveAllCondition(get<ConditionResolverListHolder>(), get()) }
    // The resolvers are handed to the holder in exactly this order.
    single {
        ConditionResolverListHolder(
            listOf<ConditionResolver<*>>(
                FirstStartConditionResolver(get()),
                EinkConditionResolver(get()),
                RemoteRateAppConditionResolver(get(), get(), get(), get()),
                DialogsNotShowedConditionResolver(get()),
                AppHasNoRedirectConditionResolver(get()),
                AppSupportConditionResolver(get()),
                IsAutoUserConditionResolver(get()),
                AutoSignUserStartCapRemoteConfigConditionResolver(get(), get()),
                BonusAnnounceConditionResolver(get()),
                BonusAvailableConditionResolver(get()),
                RemoteConfigConditionResolver(get()),
                ContentLanguageCheckConditionResolver(get()),
                YearReviewConditionResolver(get(), get<IsNeedToShowYearReviewScenario>()),
                UserHasNonReadFreeOperatorSubscriptionDialogShownResolver(get()),
                FreeReadsMegafonUserSkippedResolver(get()),
                IsUserMegafonResolver(get()),
                HasUserNonReadFreeSubscriptionResolver(get()),
                AgreeWithGdprResolver(get()),
                ABTestFlagConditionResolver(get()),
                IsDebuggableConditionResolver(get()),
                get<DebugCrashConditionResolver>() as ConditionResolver<*>,
            )
        )
    }
}
