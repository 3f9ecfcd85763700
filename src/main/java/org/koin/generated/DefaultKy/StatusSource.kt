package org.koin.generated.DefaultKy

/**
 * Marks a source of device status, such as the battery state.
 */
interface StatusSource
