/*
 * ViewModel factory that ignores the requested class and the extras and returns whatever
 * DependencyContainer resolves for the KClass given at construction.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactory(
    private val kClass: KClass<out ViewModel>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The cast to T is unchecked, so the result is not verified against modelClass here.
        return DependencyContainer.resolve(kClass) as T
    }
}
