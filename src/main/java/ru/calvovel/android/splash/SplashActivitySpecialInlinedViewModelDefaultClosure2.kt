/*
 * Produces DialogManagerViewModel lazily as a no-argument function. When invoked, it reads the
 * activity's ViewModelStore and Koin scope, picks creation extras, and asks Koin's
 * resolveViewModel for the instance with the stored qualifier and parameters.
 */
package ru.calvovel.android.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel

class SplashActivitySpecialInlinedViewModelDefaultClosure2(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val creationExtras: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> DialogManagerViewModel) {

    override fun invoke(): DialogManagerViewModel {
        val owner = activity
        val store = owner.viewModelStore
        // A non-null extras lambda is called on each invoke. Otherwise the activity's
        // defaultViewModelCreationExtras are used.
        val extras = creationExtras?.invoke() ?: owner.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        val clazz =  DialogManagerViewModel::class
        // The activity's viewModelStore is the owner passed here, so the instance follows that
        // store's lifetime.
        return resolveViewModel(clazz, store, null, extras, qualifier, scope, parameters)
    }
}
