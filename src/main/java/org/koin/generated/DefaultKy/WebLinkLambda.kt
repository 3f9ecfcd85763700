/*
 * Stores each received LinkModel in the owner's RAM storage as a copy whose openSsoOption is
 * replaced by the value captured at construction.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

internal class WebLinkLambda(
    private val owner: AppTokenChecker,
    private val openSsoOption: AuthErrorKind
) : Lambda<Unit>(1), Function1<LinkModel, Unit> {

    override fun invoke(linkModel: LinkModel) {
        val model: LinkModel = linkModel.copy(openSsoOption = openSsoOption)
        owner.ramStorage.setWebLink(model)
    }
}
