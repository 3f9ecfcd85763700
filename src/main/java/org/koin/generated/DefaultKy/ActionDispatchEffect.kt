package org.koin.generated.DefaultKy

internal class ActionDispatchEffect(
    private val viewModel: ELKViewModel,
    private val action: ELKScrollSection,
) {
    suspend operator fun invoke() {
        // Emits a first-show event each time it runs; callers control how often.
        viewModel.dispatch(FirstShowEvent(action))
    }
}
