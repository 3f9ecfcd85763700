/*
 * A function reference bound to a CreateBigReadReportsViewModel receiver. Invoking it casts that
 * receiver and forwards each string to insertBookId, so the receiver must be that view model.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.customdebug.bigreport

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateBigReadReportsScreenCreateBigReadReportsLayoutClosure2x1x1x1(
  arity: Int,
  adaptedReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, adaptedReceiver, owner, name, signature, flags), Function1<String, Unit> {
  override fun invoke(p0: String) {
    (receiver as CreateBigReadReportsViewModel).insertBookId(p0)
  }
}
