/*
 * Non-suspending callback that dispatches DataHide for its block, passing 0L.
 */
package org.koin.generated.DefaultKy

class ScheduleLambda(private val dispatcher: ELKViewModel, private val block: ELKBlock) :
    Function0<Unit> {
    override fun invoke() {
        dispatcher.dispatch(DataHide(block, 0L))
    }
}
