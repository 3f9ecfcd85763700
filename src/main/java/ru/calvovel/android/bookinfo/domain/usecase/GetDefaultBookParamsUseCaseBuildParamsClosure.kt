package ru.calvovel.android.bookinfo.domain.usecase

/**
 * Дозаполнение параметров, не добавляющее ничего
 */
object GetDefaultBookParamsUseCaseBuildParamsClosure : (MutableMap<String, Any>) -> Unit {

    /**
     * Left empty on purpose: a shared no-op that can be passed where an extraParams closure is
     * required.
     */
    override fun invoke(params: MutableMap<String, Any>) {
    }
}
