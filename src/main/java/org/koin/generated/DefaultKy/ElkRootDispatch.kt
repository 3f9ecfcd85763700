/*
 * Dispatches an ElkRootAction wrapping elkRoot to viewModel each time it is invoked.
 */
package org.koin.generated.DefaultKy

class ElkRootDispatch(
    val viewModel: ELKViewModel,
    val elkRoot: ElkRoot
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(org.koin.generated.DefaultKy.ElkRootAction(elkRoot))
    }
}
