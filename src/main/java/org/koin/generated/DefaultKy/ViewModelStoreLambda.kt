package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Тело lambda-обёртки: берёт ViewModelStore у владельца, которого отдаёт [fragmentProvider],
 * и получает из него view model [ResolvedDependency].
 */
class ViewModelStoreLambda(
    fragment: Fragment,
    private val fragmentProvider: FragmentProvider,
) : () -> Any? {
    override fun invoke(): Any? {
        // The provider is called on every invocation; the cast throws ClassCastException if the
        // result is not a ViewModelStoreOwner.
        val viewModelStore = (fragmentProvider() as ViewModelStoreOwner).viewModelStore
        val activityViewModel = ViewModelResolver.resolveViewModel(ResolvedDependency::class, viewModelStore, null)
        return activityViewModel
    }
}
