package ru.calvovel.android.belverex.fragments.subscription

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One-argument variant that passes the clicked url through to onChitaiGorodUrlClick on the
 * receiver presenter.
 */
class AbonementFragmentShowAbonementManagementClosure1x1x1x1x7(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {
    /**
     * The url is forwarded unchanged; throws if the receiver is not an BelverexPresenter.
     */
    override fun invoke(url: String) {
        (receiver as BelverexPresenter).onChitaiGorodUrlClick(url)
    }
}
