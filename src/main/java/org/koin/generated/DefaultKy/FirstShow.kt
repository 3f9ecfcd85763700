/*
 * Wraps an ELKData value as a DataShowContract; as a data class, it compares by that value.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class FirstShow(
    val elkData: ELKData
): DataShowContract
