/*
 * Resolves a SequenceViewModel through Koin for Java code and returns it as a Lazy, so nothing is
 * resolved until the first access. The fragment supplies three things: the ViewModelStore that
 * keeps the instance across recreation, the default creation extras, and the Koin scope. The
 * SequenceViewModelParam is handed to the Koin definition as a parameter.
 */
package ru.calvovel.android.utils.compat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceViewModel
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceViewModelParam

/**
 * Koin view model helpers for Java callers.
 */
@Deprecated(message = "Используется исключительно для обратной совместимости с Java файлами." +
        "В Kotlin использовать нельзя.")
object FragmentKoinJavaComponentCompat {

    /**
     * Lazily resolves [SequenceViewModel] for the given Fragment through Koin
     * @param fragment [Fragment] owner Fragment
     * @param param [SequenceViewModelParam] параметры для создания ViewModel
     * @return lazy SequenceViewModel
     */
    @JvmStatic
    fun getSequenceViewModel(fragment: Fragment, param: SequenceViewModelParam): Lazy<SequenceViewModel> {
        // The parameters are wrapped in a lambda, so Koin builds them only when it actually has to
        // create the view model.
        val parameters = { parametersOf(param) }
        val ownerProducer: () -> ViewModelStoreOwner = { fragment }
        // NONE mode uses no locking, so the first access and all later ones must happen on the
        // same thread.
        return lazy(LazyThreadSafetyMode.NONE) {
            // The store is read on first access, not when the Lazy is created; androidx throws if
            // the fragment is detached at that moment.
            val viewModelStore = ownerProducer().viewModelStore
            val extras: CreationExtras = fragment.defaultViewModelCreationExtras
            // Returns the instance already kept in the fragment's store under this class key if
            // one exists. Otherwise Koin creates it with the wrapped param.
            resolveViewModel(
                SequenceViewModel::class,
                viewModelStore,
                extras = extras,
                qualifier = null,
                scope = fragment.getKoinScope(),
                parameters = parameters
            )
        }
    }
}
