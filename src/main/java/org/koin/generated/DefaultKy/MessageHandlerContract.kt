package org.koin.generated.DefaultKy

/**
 * Marks a handler that runs registered runnables by message code.
 */
interface MessageHandlerContract
