package ru.calvovel.tea

import kotlinx.coroutines.CoroutineScope

/**
 * Scope whose lifetime bounds the message loop and all running effects.
 */
interface StateHandlerScope : CoroutineScope
