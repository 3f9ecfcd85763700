/*
 * Builds ReaderSyncViewModel for an activity through Koin each time it is invoked as a () ->
 * ViewModel. Its four constructor values are kept unchanged. Invoke gathers the activity's
 * ViewModelStore, the chosen creation extras and the activity's Koin scope, then lets
 * resolveViewModel find or create the instance in that store.
 */
package ru.calvovel.android.reader.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.fb3reader.ReaderSyncViewModel

/**
 * Resolves [ReaderSyncViewModel] for the activity through Koin.
 */
class ReaderViewActivitySpecialInlinedViewModelDefaultClosure3(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    /**
     * Uses the producer's extras, or the activity's default extras when there are none.
     */
    override operator fun invoke(): ViewModel {
        val viewModelStore: ViewModelStore = activity.viewModelStore

        val extras = this.extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

        // Definitions are looked up in the scope the activity reports, and the optional qualifier
        // selects among them.
        val scope: Scope = activity.getKoinScope()

        return resolveViewModel(ReaderSyncViewModel::class, viewModelStore, null, extras, qualifier, scope, parametersProducer)
    }
}
