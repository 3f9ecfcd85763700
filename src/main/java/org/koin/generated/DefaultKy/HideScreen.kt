/*
 * ScreenAction carrying one ELKData; data-class equality compares that payload.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class HideScreen(val elkData: ELKData) : ScreenAction
