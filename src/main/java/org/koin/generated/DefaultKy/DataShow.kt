/*
 * Wraps one ELKData value so it can be used wherever DataShowContract is expected.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class DataShow(val elkData: ELKData):DataShowContract
