/*
 * Builds the Koin module for the reader, with factories, singles, two scopes and a view model for
 * its settings, PDF settings, quotes and menu types. Most entries hand Koin a prebuilt object as
 * the definition. Its invoke receives the resolving Scope and the ParametersHolder and builds the
 * instance from further get() calls, so every constructor dependency must be declared in some
 * loaded module. A single gives one shared instance, a factory gives a new one per request, and a
 * scoped entry gives one per scope instance.
 */
package ru.calvovel.android.reader

import app.lambdas3.DiFunctionDispatcher
import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.SwitchFunction2
import app.lambdas3.LambdaDispatcher9
import androidx.compose.material.ModuleDefinitionSwitch
import app.lambdas3.LambdaSwitch
import app.lambdas3.LibraryObserverDefinition
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material3.DispatchingFunction2 as ShowMenuManagerDefinition
import app.di.dispatch.DispatchingFunction2
import app.di.dispatch.SwitchingLambda
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.account.domain.usecase.GetPdfSettingsUseCase
import ru.calvovel.android.authorization.domain.scenario.BackupUserReaderSettingsUseCase
import ru.calvovel.android.reader.settings.task.UserAuthGetReaderSettingsTask
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.data.settings.UserSettingsRepositoryImpl
import ru.calvovel.android.reader.settings.data.storage.ReaderBookSettingsStorage
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingRepository
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingRepositoryImpl
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingViewModel
import ru.calvovel.android.reader.settings.pdf.ReaderSettingPdfNumberPrefKeyUseCase
import ru.calvovel.android.reader.settings.pdf.ReaderSettingPdfBooleanPrefKeyUseCase
import ru.calvovel.android.account.domain.usecase.SaveUserSettingsUseCase
import ru.calvovel.android.domain.SaveUserSettingsObservableScenario
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManagerImpl
import ru.calvovel.android.reader.menu.ShowMenuManager
import ru.calvovel.android.reader.menu.ShowMenuManagerImpl
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.ReaderSettingsViewModel
import ru.calvovel.android.reader.ui.AdsReaderViewActivity
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel

fun readerModule(): Module = module {
    // Each of these six closure objects is created once, when the module is built, and reused on
    // every request; the registered type is inferred from the third type argument of its
    // Function2.
    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    factory(definition = ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    // Generic erasure means this cast is not checked at run time, so a wrong return type would
    // only show up as a ClassCastException where the instance is used.
    @Suppress("UNCHECKED_CAST")
    single<ReaderBookSettingsStorage>(definition = LambdaSwitch(12) as Definition<ReaderBookSettingsStorage>)
    // factoryOf calls the constructor through the reference and fills each of its parameters with
    // get(), building a new use case per request.
    factoryOf(::ReaderSettingPdfBooleanPrefKeyUseCase)
    // With bind, a lookup by ReaderPdfSettingRepository also goes through this factory, so each
    // lookup by either type gets its own new instance.
    @Suppress("UNCHECKED_CAST")
    factory<ReaderPdfSettingRepositoryImpl>(definition = DiFunctionDispatcher(6) as Definition<ReaderPdfSettingRepositoryImpl>) bind ReaderPdfSettingRepository::class
    // The user-settings repository is a single too, bound to its interface for the settings sync.
    @Suppress("UNCHECKED_CAST")
    single<UserSettingsRepositoryImpl>(definition = LibraryObserverDefinition(11) as Definition<UserSettingsRepositoryImpl>) bind UserSettingsRepository::class
    @Suppress("UNCHECKED_CAST")
    factory<ReaderSettingPdfNumberPrefKeyUseCase>(definition = ModuleDefinitionSwitch(12) as Definition<ReaderSettingPdfNumberPrefKeyUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<GetPdfSettingsUseCase>(definition = LambdaDispatcher9(15) as Definition<GetPdfSettingsUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<BackupUserReaderSettingsUseCase>(definition = SwitchFunction2(15) as Definition<BackupUserReaderSettingsUseCase>)
    // As a single, the task is built on first request and kept for the life of the Koin
    // application, so any state it holds is shared by all consumers.
    @Suppress("UNCHECKED_CAST")
    single<UserAuthGetReaderSettingsTask>(definition = WindowInsetsBottomCaseFunction2(12) as Definition<UserAuthGetReaderSettingsTask>)
    @Suppress("UNCHECKED_CAST")
    factory<ShowMenuManagerImpl>(definition = ShowMenuManagerDefinition(12) as Definition<ShowMenuManagerImpl>) bind ShowMenuManager::class
    @Suppress("UNCHECKED_CAST")
    factory<SaveUserSettingsUseCase>(definition = SwitchingLambda(14) as Definition<SaveUserSettingsUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<SaveUserSettingsObservableScenario>(definition = DispatchingFunction2(15) as Definition<SaveUserSettingsObservableScenario>)
    // The quotes view model takes the book and the reader's sync helper, in that order, from the
    // parameters its caller passes; the rest come from the scope.
    factory<ReaderQuotesViewModel> { (book: ReaderBook, syncHelper: ReaderSyncHelper) ->
        ReaderQuotesViewModel(book, get(), get(), get(), get(), get(), get(), get(), get(), get(), syncHelper, get(), get())
    }

    // The old reader activity's scope: one footnote manager and one sync helper per activity.
    scope<AdsReaderViewActivity> {
        // Definitions in this block are found only from a scope opened for an
        // AdsReaderViewActivity, not from the root scope; the bind makes FootNoteReferenceManager
        // lookups there return this same scoped instance.
        @Suppress("UNCHECKED_CAST")
        scoped<FootNoteReferenceManagerImpl>(definition = app.lambdas4.LambdaDispatcher2(12) as Definition<FootNoteReferenceManagerImpl>) bind FootNoteReferenceManager::class
        @Suppress("UNCHECKED_CAST")
        scoped<ReaderSyncHelper>(definition = StatelessSwitchFunction2(11) as Definition<ReaderSyncHelper>)
    }
    // The settings fragment's scope: the presenter is shared in it, the view model is made anew.
    scope<ReaderSettingFragment> {
        // The type is inferred as ReaderSettingPresenter from the closure's return type, and every
        // get() for it made from this fragment scope returns this one instance.
        scoped(definition = ReaderDiModuleReaderModuleLambdaInlinedScopedOfDefaultClosure0x1x1())
        @Suppress("UNCHECKED_CAST")
        factory<ReaderSettingsViewModel>(definition = ReaderDiModuleReaderModuleLambdaInlinedViewModelOfDefaultClosure0x1x1() as Definition<ReaderSettingsViewModel>)
    }

    // A new closure object is made on each resolution, and its ViewModel result is cast so Koin
    // registers ReaderPdfSettingViewModel; the caller's parameters are passed on, but the closure
    // reads none of them.
    viewModel { parameters ->
        ReaderDiModuleReaderModuleLambdaInlinedViewModelOfDefaultClosure0x1()
            .invoke(this, parameters) as ReaderPdfSettingViewModel
    }
}
