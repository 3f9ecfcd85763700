/*
 * Each invocation logs under the DI CONTAINER tag, then builds a FlowStateHolder from the
 * container's resolved dependency.
 */
package org.koin.generated.DefaultKy

class FlowStateHolderProvider(
    private val container: DependencyContainer
) : () -> FlowStateHolder {
    override fun invoke(): FlowStateHolder {
        KoinLogger.e("Запрошена зависимость с добавлением в контейнер - ${FlowStateSource::class}", "DI CONTAINER")
        return FlowStateHolder(container.resolve())
    }
}
