package ru.calvovel.android.reader.readernew.additional.noteeditor.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.additional.noteeditor.NoteEditorScreenHost
import ru.calvovel.android.reader.readernew.additional.noteeditor.data.NoteEditorRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.repository.NoteEditorRepository
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase.PrepareNoteUseCase
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase.SaveNoteUseCase
import ru.calvovel.android.reader.readernew.additional.noteeditor.presentation.NoteEditorViewModel
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier

/**
 * Everything except the view model and the host is a factory, so each injection gets a new repository and use
 * case instance.
 */
fun noteEditorModule(): Module = module {
    // The repository reads the reader's bridge, so these live in the reader scope with the host.
    scope(newReaderScopeQualifier) {
        factoryOf(::NoteEditorRepositoryImpl) bind NoteEditorRepository::class
        factoryOf(::PrepareNoteUseCase)
        factoryOf(::SaveNoteUseCase)
        scopedOf(::NoteEditorScreenHost)
    }

    // The note and save use case are taken from the parameters passed by the screen host.
    viewModelOf(::NoteEditorViewModel)
}
