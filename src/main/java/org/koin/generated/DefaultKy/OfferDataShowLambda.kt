/*
 * Marks the offer as visible, then dispatches a DataShow action for it to the view model.
 */
package org.koin.generated.DefaultKy

class OfferDataShowLambda(
    private val viewModel: ELKViewModel,
) : (ELKOfferMedium) -> Unit {
    override fun invoke(offerData: ELKOfferMedium) {
        offerData.visibility = VisibilityState.SHOW
        viewModel.dispatch(ELKAction.DataShow(offerData))
    }
}
