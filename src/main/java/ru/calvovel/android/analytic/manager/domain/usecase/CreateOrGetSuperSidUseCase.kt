/*
 * Use case that forwards to SuperSidRepository and is called like a function.
 */
package ru.calvovel.android.analytic.manager.domain.usecase

import ru.calvovel.android.analytic.manager.domain.repository.SuperSidRepository

class CreateOrGetSuperSidUseCase(
    private val superSidRepository: SuperSidRepository
) {

    /**
     * Unlike the cache use cases this call is not suspending; whether a value is reused or newly
     * created is decided by the repository.
     */
    operator fun invoke(): String {
        return superSidRepository.getOrCreateSuperSid()
    }
}
