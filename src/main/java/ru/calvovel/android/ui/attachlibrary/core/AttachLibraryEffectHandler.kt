/*
 * Binds the generic effect handler to this flow's effect and message types.
 */
package ru.calvovel.android.ui.attachlibrary.core

import ru.calvovel.tea.EffectHandler

interface AttachLibraryEffectHandler : EffectHandler<AttachLibraryEffect, AttachLibraryMsg>
