/*
 * Holds seven composable lambdas as singletons so the upsell layout can reuse the same instances
 * instead of building new ones on each composition. Each is made by composableLambdaInstance
 * around a content object. For each one, an internal getter named after its key hands it back as a
 * plain (Composer, Int) -> Unit function.
 */
package ru.calvovel.android.features.subscriptionupsell.ui.layouts

import androidx.compose.material3.rg
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import ralvalix.UpsellContentA
import ralvalix.UpsellContentB
import ralvalix.UpsellContentC
import ralvalix.UpsellContentD
import sharedcomposelambdas.UpsellContentF
import sharedcomposelambdas.UpsellContentG

object ComposableSingletonsSubscriptionUpsellLayout {
    /**
     * All are created once, when the object is first used; false marks the lambda as untracked,
     * and the first number is its group key, repeated in the matching getter name.
     */
    val upsellLambdaA: ComposableLambda = composableLambdaInstance(-399839518, false, UpsellContentA(5))
    val upsellLambdaB: ComposableLambda = composableLambdaInstance(-1641482151, false, UpsellContentB(5))
    val upsellLambdaC: ComposableLambda = composableLambdaInstance(-1913918438, false, UpsellContentC(5))
    val upsellLambdaD: ComposableLambda = composableLambdaInstance(337471759, false, UpsellContentD(5))
    val upsellLambdaE: ComposableLambda = composableLambdaInstance(-379679287, false, rg(5))
    val upsellLambdaF: ComposableLambda = composableLambdaInstance(878417970, false, UpsellContentF(4))
    val upsellLambdaG: ComposableLambda = composableLambdaInstance(234699601, false, UpsellContentG(4))

    /**
     * The cast is unchecked because type arguments are erased at run time, and it returns the same
     * instance rather than a new one.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-1641482151`: (Composer, Int) -> Unit
        get() = upsellLambdaB as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-1913918438`: (Composer, Int) -> Unit
        get() = upsellLambdaC as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-379679287`: (Composer, Int) -> Unit
        get() = upsellLambdaE as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-399839518`: (Composer, Int) -> Unit
        get() = upsellLambdaA as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$234699601`: (Composer, Int) -> Unit
        get() = upsellLambdaG as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$337471759`: (Composer, Int) -> Unit
        get() = upsellLambdaD as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$878417970`: (Composer, Int) -> Unit
        get() = upsellLambdaF as (Composer, Int) -> Unit
}
