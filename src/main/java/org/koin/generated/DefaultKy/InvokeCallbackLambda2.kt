package org.koin.generated.DefaultKy

/**
 * Тело lambda-обёртки для callback'а с аргументом [ClickAction2]: если callback is null (не
 * зарегистрирован) — no-op. Иначе invoke с захваченным [ClickAction2].
 */
class InvokeCallbackLambda2(
    private val callback: ((ClickAction2) -> Unit)?,
    private val payload: ClickAction2,
) : () -> Unit {
    override fun invoke() {
        // The payload is captured at construction, so every call passes the same object.
        callback?.invoke(payload)
    }
}
