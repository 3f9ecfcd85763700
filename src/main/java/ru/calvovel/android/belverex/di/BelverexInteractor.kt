package ru.calvovel.android.belverex.di

import ru.calvovel.android.subscription.belverex.BelverexService

/**
 * The belverex mini landing's access to the user's belverex; the landing module registers it as a
 * single over the shared BelverexService.
 */
interface BelverexInteractor

class BelverexInteractorImpl(
    private val belverexService: BelverexService
) : BelverexInteractor
