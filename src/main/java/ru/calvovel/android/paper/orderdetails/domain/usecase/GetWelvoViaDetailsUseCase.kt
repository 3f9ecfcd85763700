/*
 * Loads details for an id by delegating straight to the repository, with no mapping or error
 * handling of its own.
 */
package ru.calvovel.android.paper.orderdetails.domain.usecase

import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaDetailsResultWrapper
import ru.calvovel.android.paper.orderdetails.domain.repo.WelvoViaDetailsRepository

class GetWelvoViaDetailsUseCase(
    private val welvoViaDetailsRepository: WelvoViaDetailsRepository,
) {

    suspend operator fun invoke(id: Int): WelvoViaDetailsResultWrapper {
        return welvoViaDetailsRepository.getWelvoViaDetails(id)
    }
}
