package ru.calvovel.android.belverex.fragments.subscription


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
) : (String) -> Unit {
    private val receiver: Any? = receiver

    /**
     * The url is forwarded unchanged; throws if the receiver is not an BelverexPresenter.
     */
    override fun invoke(url: String) {
        (receiver as BelverexPresenter).onChitaiGorodUrlClick(url)
    }
}
