/*
 * Builds or fetches the ReaderQuotesViewModel for the activity through Koin, using the activity's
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
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel

class NewAdsReaderViewActivitySpecialInlinedViewModelDefaultClosure(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel?> {
    public override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // The producer's extras win; when no producer is given or it returns null, the activity's
        // default extras (which carry its intent extras) are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope = activity.getKoinScope()
        // Because the store belongs to the activity, the instance outlives configuration changes
        // and is cleared only when the activity finishes.
        return resolveViewModel(
            ReaderQuotesViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
