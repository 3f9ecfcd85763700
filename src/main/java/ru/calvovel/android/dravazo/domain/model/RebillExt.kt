/*
 * Reads the optional rebill from a primary or secondary domain object by checking which type
 * subclass it holds. Any other type subclass gives null.
 */
package ru.calvovel.android.dravazo.domain.model

import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.core.models.purchase.RebillDomain

val PrimaryDravaZoDomain.rebill: RebillDomain?
    get() {
        // The type is copied into a local so that each `is` check can smart-cast it and reach that
        // subclass's rebill property.
        val typeDomain = type
        return when {
            typeDomain is PrimaryDravaZoTypeDomain.Ppd -> typeDomain.rebill
            typeDomain is PrimaryDravaZoTypeDomain.Preorder -> typeDomain.rebill
            else -> null
        }
    }

/**
 * Only the Ppd subclass of the secondary type is checked here. Every other subclass gives null.
 */
val SecondaryDravaZoDomain.rebill: RebillDomain?
    get() {
        val typeDomain = type
        return when {
            typeDomain is SecondaryDravaZoTypeDomain.Ppd -> typeDomain.rebill
            else -> null
        }
    }
