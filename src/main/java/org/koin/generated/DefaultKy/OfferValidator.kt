package org.koin.generated.DefaultKy

/**
 * Checks an offer against the known ids; unknown offers are reported as errors.
 */
class OfferValidator(private val knownOfferIds: List<String>, private val store: OfferStore) : (ELKOfferMedium) -> Boolean {

    override fun invoke(offer: ELKOfferMedium): Boolean {
        // Matching is by template id only; other fields of the offer are ignored.
        val match = knownOfferIds.contains(offer.templateId)
        if (!match) {
            // The reported error carries only the template id of the unmatched offer.
            store.reporter.offerError(ELKOfferMedium(offer.templateId))
        }
        return match
    }
}
