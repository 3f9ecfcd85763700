/*
 * Records each ELKData with the owner's error tracker and then shows its dialog, passing rootId
 * only for ElkRoot data and null otherwise.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKData

internal class ElkDataLambda(
    private val owner: DialogManager
) : Lambda<Unit>(1), Function1<ELKData, Unit> {

    override fun invoke(data: ELKData) {
        owner.errorTracker.track(data)
        owner.showDialog(data, data.load, if (data is ElkRoot) data.rootId else null)
    }
}
