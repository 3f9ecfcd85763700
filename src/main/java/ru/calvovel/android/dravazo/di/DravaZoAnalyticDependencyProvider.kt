/*
 * Declares one analytics contract, overloaded three ways, that turns secondary offer data into a
 * String name from a single item, a list, or a list plus its primary type.
 */
package ru.calvovel.android.dravazo.di

import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

interface DravaZoAnalyticDependencyProvider {
    /**
     * The only overload that also receives the primary type alongside the list.
     */
    fun provideGetSecondaryOfferNameForAnalytic(
        primaryDravaZoType: PrimaryDravaZoTypeDomain,
        secondaryDravaZoList: List<SecondaryDravaZoDomain>,
    ): String

    fun provideGetSecondaryOfferNameForAnalytic(secondaryDravaZo: SecondaryDravaZoDomain): String

    fun provideGetSecondaryOfferNameForAnalytic(secondaryDravaZoList: List<SecondaryDravaZoDomain>): String
}
