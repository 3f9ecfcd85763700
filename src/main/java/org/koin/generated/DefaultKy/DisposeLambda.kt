package org.koin.generated.DefaultKy

/**
 * Used as a plain callback that sends the dispose action to the view model.
 */
class DisposeLambda(
    private val elkViewModel: ELKViewModel
) : () -> Unit {
    override fun invoke() {
        elkViewModel.dispatch(DisposeAction.instance)
    }
}
