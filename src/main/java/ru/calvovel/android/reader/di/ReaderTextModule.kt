package ru.calvovel.android.reader.di

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.SwitchFunction2
import app.lambdas3.LambdaDispatcher9
import app.lambdas3.LambdaSwitch
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.book.sync.position.domain.SyncTextAndAudioBookPositionsScenario
import ru.calvovel.android.book.sync.position.domain.UpdateLocalAudioBookmarkUseCase
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextPositionViewModel
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel

/**
 * Every binding is a factory, so each lookup builds a new instance and nothing is shared between
 * callers.
 */
fun readerTextModule(): Module = module {
    // Order here does not matter; Koin resolves dependencies at lookup time, not at registration.
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    // The text/audio position scenario and its bookmark use case (the others it takes come from
    // textAndAudioSyncModule).
    @Suppress("UNCHECKED_CAST")
    factory<UpdateLocalAudioBookmarkUseCase>(definition = LambdaDispatcher9(25) as Definition<UpdateLocalAudioBookmarkUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<SyncTextAndAudioBookPositionsScenario>(definition = LambdaSwitch(18) as Definition<SyncTextAndAudioBookPositionsScenario>)
    // The reader's view models as the module's compiled body declares them: the draft comments
    // button takes the art id and the draft flag, the text/audio position one the art id, from the
    // parameters its caller passes.
    @Suppress("UNCHECKED_CAST")
    factory<DraftCommentsButtonViewModel>(definition = SwitchFunction2(25) as Definition<DraftCommentsButtonViewModel>)
    @Suppress("UNCHECKED_CAST")
    factory<ReaderSyncTextPositionViewModel>(definition = WindowInsetsBottomCaseFunction2(19) as Definition<ReaderSyncTextPositionViewModel>)
}
