/*
 * Pairs ELKData with a hide delay as a DataShowContract value.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class DataHide(val elkData: ELKData, val hideDelay:Long) : DataShowContract {
}
