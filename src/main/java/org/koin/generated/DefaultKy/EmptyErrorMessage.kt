package org.koin.generated.DefaultKy

/**
 * Function object that always returns the same fixed text.
 */
object EmptyErrorMessage : () -> String {
    override fun invoke() = "Error message was empty"
}
