/*
 * Supplies the activity's NavBarViewModel on demand by calling Koin's resolveViewModel against the
 * activity's ViewModelStore and Koin scope.
 */
package ru.calvovel.android.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.navbar.NavBarViewModel

class MainActivitySpecialInlinedViewModelDefaultClosure(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NavBarViewModel {
    /**
     * No key is passed, which leaves the store key to Koin's defaults. Caller extras take
     * precedence, and a null provider falls back to the activity's default creation extras.
     */
    override fun invoke(): NavBarViewModel = resolveViewModel(
        NavBarViewModel::class,
        activity.viewModelStore,
        null,
        extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier,
        activity.getKoinScope(),
        parameters,
    )
}
