/*
 * Delegates to the repository's own invoke operator, so callers clear Welvo via details by
 * invoking this use case directly.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.paper.domain.ClearWelvoViaDetailsRepository

class ClearWelvoViaDetailsUseCase(
    private val clearWelvoViaDetailsRepository: ClearWelvoViaDetailsRepository,
) {
    suspend operator fun invoke() {
        clearWelvoViaDetailsRepository()
    }
}
