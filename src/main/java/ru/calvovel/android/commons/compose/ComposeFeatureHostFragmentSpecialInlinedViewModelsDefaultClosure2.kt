/*
 * Supplies the ViewModelStoreOwner by calling ownerProducer on every invocation.
 */
package ru.calvovel.android.commons.compose

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ComposeFeatureHostFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), (() -> ViewModelStoreOwner) {

    override fun invoke() = ownerProducer()

}
