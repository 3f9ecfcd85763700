/*
 * A no-argument action that runs preAction and then reports the stored offer medium as front dots.
 */
package org.koin.generated.DefaultKy

class FrontDotsAction(
    val preAction: () -> Unit,
    val callback: ((ELKOfferMedium, PutBoxAction?) -> Unit)?,
    val dotsState: ELKOfferMedium
) : () -> Unit {
    override fun invoke(): Unit {
        preAction.invoke()
        // The copy leaves dotsState itself unchanged.
        callback?.invoke(dotsState.copy(place = "front", element = "dots"), null)
    }
}
