/*
 * Adapts a ConfigChangeHandler to the function type that the store calls with new Params.
 */
package com.yandex.varioqub.config.impl

class ParamsChangeListener(private val receiver: ConfigChangeHandler) : (Params) -> Unit {
    override fun invoke(params: Params) {
        receiver.onParamsChanged(params)
    }
}
