/*
 * Builds or fetches the ReaderSyncViewModel for the activity through Koin, using the activity's
 * ViewModelStore, its Koin scope and the chosen creation extras, so repeated calls share one
 * instance.
 */
package ru.calvovel.android.reader.readernew

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.fb3reader.ReaderSyncViewModel

class NewAdsReaderViewActivitySpecialInlinedViewModelDefaultClosure2(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel?> {
    public override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // The producer's extras win; if it is absent or returns null, the activity's default
        // creation extras, which include its intent extras, are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope = activity.getKoinScope()
        // Held in the activity's store, so the instance survives configuration changes until the
        // activity finishes.
        return resolveViewModel(
            ReaderSyncViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
