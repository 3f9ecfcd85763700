/*
 * Wraps needRetryCheckOrderComplete as a one-argument function object taking an Either, usable
 * wherever (Either<*, *>) -> Any? is expected.
 */
package ru.calvovel.android.checkout.data.repository

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.core.utils.Either

// Bound reference to OrderRepositoryImpl.needRetryCheckOrderComplete
class OrderRepositoryImplStartAwaitOrderCompleteTaskClosure2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Either<*, *>) -> Any? {

    /**
     * The bound receiver must be an OrderRepositoryImpl; any other receiver throws
     * ClassCastException here.
     */
    override fun invoke(p0: Either<*, *>): Any? =
        (boundReceiver as OrderRepositoryImpl).needRetryCheckOrderComplete(p0)
}
