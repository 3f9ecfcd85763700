package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.actionDispatchCoroutine(scope: ELKViewModel, data: ELKOfferMedium?) {
    // The data is passed as given, including null.
    scope.dispatch(
        FirstShowEvent(
            data
        )
    )
}
