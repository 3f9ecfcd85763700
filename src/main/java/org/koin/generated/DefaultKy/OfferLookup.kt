/*
 * Fills an offer's weight and commId from the entry keyed by its templateId; an absent key sets
 * both to null.
 */
package org.koin.generated.DefaultKy

import java.util.LinkedHashMap

class OfferLookup(private val offers: LinkedHashMap<String, CommTemplateParams>) : (ELKOfferMedium) -> ELKOfferMedium {
    override fun invoke(offer: ELKOfferMedium): ELKOfferMedium {
        val params = offers[offer.templateId]
        return offer.copy(weight = params?.weight, commId = params?.commId)
    }
}
