/*
 * Holds nine singleton composable lambdas whose bodies emit nothing. Each is created once, when
 * the object is first accessed, and is exposed as a static field through @JvmField. Each
 * ComposableLambda is paired with an internal getter whose name carries the same integer key. That
 * getter returns the lambda cast to a plain Function2<Composer, Int, Unit>, so it can be invoked
 * as an ordinary two-argument function.
 */
package ru.calvovel.android.subscription.changeplan.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UnusedParameter", "UndocumentedPublicFunction", "UNCHECKED_CAST")
object `ComposableSingletons$ChangeSubscriptionPlanLayoutKt` {
    /**
     * The body reads neither the composer nor the changed flags, so calling it adds nothing to the
     * composition. With tracked set to false, the instance does not register the scopes that call
     * it for invalidation. The same holds for every instance below.
     */
    @JvmField
    val planSectionContent: ComposableLambda = composableLambdaInstance(
        key = 1034361281,
        tracked = false
    ) { composer: Composer, changed: Int -> }

    /**
     * The key is an arbitrary integer unique within this object, and it is repeated in the name of
     * the matching getter further down.
     */
    @JvmField
    val planCardContent: ComposableLambda = composableLambdaInstance(
        key = -996699551,
        tracked = false
    ) { composer: Composer, changed: Int -> }

    @JvmField
    val planListContent: ComposableLambda = composableLambdaInstance(
        key = 1924448904,
        tracked = false
    ) { composer: Composer, changed: Int -> }

    @JvmField
    val planHeaderContent: ComposableLambda = composableLambdaInstance(
        key = -756724248,
        tracked = false
    ) { composer: Composer, changed: Int -> }

    @JvmField
    val planFooterContent: ComposableLambda = composableLambdaInstance(
        key = 741193388,
        tracked = false
    ) { composer: Composer, changed: Int -> }

    @JvmField
    val planButtonContent: ComposableLambda = composableLambdaInstance(
        key = 853330444,
        tracked = false
    ) { composer: Composer, changed: Int -> }

    @JvmField
    val planDividerContent: ComposableLambda = composableLambdaInstance(
        key = -181019072,
        tracked = false
    ) { composer: Composer, changed: Int -> }

    @JvmField
    val planPriceContent: ComposableLambda = composableLambdaInstance(
        key = 1321544285,
        tracked = false
    ) { composer: Composer, changed: Int -> }

    @JvmField
    val planTitleContent: ComposableLambda = composableLambdaInstance(
        key = -1663968111,
        tracked = false
    ) { composer: Composer, changed: Int -> }

    /**
     * At run time the cast only checks that the value is a Function2, because type arguments are
     * erased; the UNCHECKED_CAST suppression covers this. The getters are ordered by key, not by
     * field.
     */
    internal val `lambda$-1663968111`: Function2<Composer, Int, Unit>
        get() = planTitleContent as Function2<Composer, Int, Unit>

    internal val `lambda$-181019072`: Function2<Composer, Int, Unit>
        get() = planDividerContent as Function2<Composer, Int, Unit>

    internal val `lambda$-756724248`: Function2<Composer, Int, Unit>
        get() = planHeaderContent as Function2<Composer, Int, Unit>

    internal val `lambda$-996699551`: Function2<Composer, Int, Unit>
        get() = planCardContent as Function2<Composer, Int, Unit>

    internal val `lambda$1034361281`: Function2<Composer, Int, Unit>
        get() = planSectionContent as Function2<Composer, Int, Unit>

    internal val `lambda$1321544285`: Function2<Composer, Int, Unit>
        get() = planPriceContent as Function2<Composer, Int, Unit>

    internal val `lambda$1924448904`: Function2<Composer, Int, Unit>
        get() = planListContent as Function2<Composer, Int, Unit>

    internal val `lambda$741193388`: Function2<Composer, Int, Unit>
        get() = planFooterContent as Function2<Composer, Int, Unit>

    /**
     * Each of the nine fields above has exactly one getter like this one.
     */
    internal val `lambda$853330444`: Function2<Composer, Int, Unit>
        get() = planButtonContent as Function2<Composer, Int, Unit>
}
