/*
 * Creates Compose state holding a view model resolved from the owner's store by class and key, and
 * records it in the composer as the remembered value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.reflect.KClass

abstract class ViewModelStateHolder {
    companion object {
        /**
         * Example: mask 3 gives 3 and 2 = 2, choosing structural equality even with a supplied
         * policy; mask 1 with a policy keeps that policy.
         */
        @JvmStatic
        fun rememberViewModelState(
            vm: ViewModelStoreOwner,
            viewModelClass: KClass<*>,
            key: String?,
            mutationPolicy: SnapshotMutationPolicy<Any?>?,
            defaultsMask: Int,
            marker: Any?,
            composer: Composer
        ): MutableState<Any?> = mutableStateOf(
            value = viewModelClass.resolveViewModel(vm.viewModelStore, key),
            // bit 2 of the defaults mask selects the default policy
            policy = if (defaultsMask and 2 != 0 || mutationPolicy == null) structuralEqualityPolicy() else mutationPolicy
        ).apply(composer::updateRememberedValue)
    }
}
