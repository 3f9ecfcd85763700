/*
 * Supplies a MarkBookmarkToDeleteUseCase on demand by resolving it from the Koin scope of the
 * given component, so it can back a lazily injected property.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.MarkBookmarkToDeleteUseCase

class AdsReaderViewActivitySpecialInlinedInjectDefaultClosure9(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<MarkBookmarkToDeleteUseCase> {
    override fun invoke(): MarkBookmarkToDeleteUseCase {
        // Each invocation looks the type up again with the stored qualifier and parameters; a null
        // qualifier means the unqualified definition.
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}
