/*
 * Callable that runs onStart, then passes onEnd, if set, a config copy with animateTo "reverse",
 * areas "cross" and a null argument.
 */
package org.koin.generated.DefaultKy

class ReverseAnimationLambda(
    val onStart: () -> Unit,
    val onEnd: ((ELKOfferMedium, Any?) -> Unit)?,
    val config: ELKOfferMedium
) : () -> Unit {
    override fun invoke() {
        onStart()
        onEnd?.invoke(config.copy(animateTo = "reverse", areas = "cross"), null)
    }
}
