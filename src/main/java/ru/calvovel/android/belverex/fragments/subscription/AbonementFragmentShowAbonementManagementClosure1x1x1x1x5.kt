package ru.calvovel.android.belverex.fragments.subscription


/**
 * Wraps a bound reference so that invoking it forwards to onChooseCollentionBooksClick on the
 * receiver presenter.
 */
class AbonementFragmentShowAbonementManagementClosure1x1x1x1x5(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = receiver

    /**
     * Throws if the receiver is null or not an BelverexPresenter.
     */
    override fun invoke() {
        (receiver as BelverexPresenter).onChooseCollentionBooksClick()
    }
}
