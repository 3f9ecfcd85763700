package org.koin.generated.DefaultKy

suspend fun flagUpdateCoroutine(
    self: ElementRegistryImpl,
    key: String,
    newState: Boolean
) {
    // The lock keeps concurrent updates from dropping each other's keys.
    with(self.mutex) {
        lock()
        try {
            // Emits a modified copy so collectors see a new map instead of a mutated one.
            val current = MapCopy.copyOf(self.stateFlow.value)
            current[key] = newState
            self.stateFlow.emit(current)
        } finally {
            unlock()
        }
    }
}
