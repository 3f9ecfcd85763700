package app.lambdas3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.options.domain.IsBookInArchiveUseCase
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutViewModel
import ru.calvovel.android.quotes.domain.GetArtQuotesUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.RemoveFromAllShelvesUseCase

/**
 * Merged Koin definition bodies picked by [index]: 6 builds RemoveFromAllShelvesUseCase, 8
 * IsBookInArchiveUseCase (book options), 16 GetArtQuotesUseCase (quotes) and 17
 * PurchaseCheckoutViewModel, whose first parameter is the CheckoutArgs. Every other dependency is
 * resolved from the scope by type.
 */
class DefinitionDispatcher5(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (index != 6 && index != 8 && index != 16 && index != 17) {
            // The composable bodies 10 and 14 of this class are not in the sources.
            throw IllegalArgumentException("DefinitionDispatcher5 has no Koin body $index")
        }
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder
        return when (index) {
            6 -> RemoveFromAllShelvesUseCase(scope.get(), scope.get())
            8 -> IsBookInArchiveUseCase(scope.get())
            16 -> GetArtQuotesUseCase(scope.get())
            else -> PurchaseCheckoutViewModel(
                holder.component1(),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            )
        }
    }
}
