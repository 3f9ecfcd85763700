/*
 * Sends the view model a first-show intent carrying the given spacer size.
 */
package org.koin.generated.DefaultKy

suspend fun registerDependencyEffect(
    viewModel: ELKViewModel,
    size: ELKSpacer,
) {
    viewModel.dispatch(ELKViewModelImpl.Intent.FirstShowEvent(size))
}
