package ru.calvovel.android.follows.scenario

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.calvovel.android.follows.model.LandeRio
import ru.calvovel.android.follows.usecase.IsSmthNewInFollowedPersonsUseCase

/** Loads the follows block of My Books; both parts are requested at once. */
class GetLandeRioScenario(
    private val isSmthNewInFollowedPersons: IsSmthNewInFollowedPersonsUseCase,
    private val getFollowedThreeSetArts: GetFollowedThreeSetArtsScenario,
) {
    suspend operator fun invoke(): LandeRio = coroutineScope {
        val hasSmthNew = async { isSmthNewInFollowedPersons() }
        val arts = async { getFollowedThreeSetArts() }
        LandeRio(hasSmthNew.await(), arts.await())
    }
}
