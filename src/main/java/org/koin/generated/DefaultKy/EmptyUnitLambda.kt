package org.koin.generated.DefaultKy

// Лямбда, которая ничего не делает
object EmptyUnitLambda : Function0<Unit> {
    /**
     * Shared singleton for callbacks that need no action, avoiding a new lambda per use.
     */
    override fun invoke() {
    }
}
