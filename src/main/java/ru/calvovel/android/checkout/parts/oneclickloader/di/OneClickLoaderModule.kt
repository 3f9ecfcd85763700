/*
 * Registers a Koin view-model factory that builds OneClickLoaderViewModel from caller-supplied
 * OneClickLoaderArgs plus three dependencies resolved from the container.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderViewModel
import ru.calvovel.android.core.models.purchase.OneClickLoaderArgs

val oneClickLoaderModule: Module = module {
    // The args come as a runtime parameter, so the caller must pass them with parametersOf.
    viewModel { (args: OneClickLoaderArgs) ->
        OneClickLoaderViewModel(
            args,
            getBookUseCase = get(),
            getFormattedPriceWithDotUseCase = get(),
            purchaseAnalytics = get(),
        )
    }
}
