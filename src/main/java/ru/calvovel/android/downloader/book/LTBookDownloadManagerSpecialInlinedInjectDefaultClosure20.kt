package ru.calvovel.android.downloader.book

import androidx.compose.foundation.text.selection.l_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase

/**
 * Deferred Koin lookup of GetDetailedCardBookInfoUseCase; resolution waits until invoke, not when
 * this object is created.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure20(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<GetDetailedCardBookInfoUseCase> {
    override fun invoke(): GetDetailedCardBookInfoUseCase {
        // Scope components resolve from their own scope so scoped bindings take effect; others go
        // through l_2.e.
        val t = if (component is KoinScopeComponent) component.scope else l_2.e(component)
        return t.get(qualifier = qualifier, parameters = function, clazz = GetDetailedCardBookInfoUseCase::class)
    }
}
