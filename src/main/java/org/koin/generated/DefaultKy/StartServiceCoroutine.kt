/*
 * A coroutine body that, when launched, sends one FirstShowEvent with the captured card state to
 * the view model and ignores its scope.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class StartServiceCoroutine(
    val `$controller`: ELKViewModel,
    val `$state`: ELKInfoCard,
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope) {
    `$controller`.dispatch(FirstShowEvent(`$state`))
    }
}
