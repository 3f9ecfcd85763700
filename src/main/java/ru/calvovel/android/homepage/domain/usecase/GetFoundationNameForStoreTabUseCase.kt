package ru.calvovel.android.homepage.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.shared.homepage.domain.models.StoreTab

/**
 * Use case to get a foundation feed name for tab
 */
@StabilityInferred(parameters = 1)
open class GetFoundationNameForStoreTabUseCase {

    /**
     * Open so tests can replace it; the mapping itself lives in getAsFoundationName.
     */
    open operator fun invoke(storeTab: StoreTab): String = storeTab.getAsFoundationName()
}
