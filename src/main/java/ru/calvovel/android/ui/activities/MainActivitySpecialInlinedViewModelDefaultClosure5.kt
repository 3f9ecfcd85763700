/*
 * Yields the activity-scoped DialogManagerViewModel on invoke: an instance already in the
 * activity's ViewModelStore is returned, and otherwise Koin builds one from its definition.
 */
package ru.calvovel.android.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel

class MainActivitySpecialInlinedViewModelDefaultClosure5(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DialogManagerViewModel {
    /**
     * The parameters factory is handed over unevaluated. No key is given, so the store key comes
     * from Koin's defaults.
     */
    override fun invoke(): DialogManagerViewModel = resolveViewModel(
        DialogManagerViewModel::class,
        activity.viewModelStore,
        null,
        extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier,
        activity.getKoinScope(),
        parameters,
    )
}
