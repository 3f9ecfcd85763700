/*
 * Adapts an ELKContainerView into a composable lambda, so invoking it renders the container from
 * the view's own name, version, minimal loader height and visibility.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

import sid.sdk.elk.presentation.container.ELKContainerView

class ContainerViewComposable(
    private val view: ELKContainerView
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        view.renderContainer(
            view.containerName,
            view.containerVersion,
            view.loaderMinimalHeight,
            view.visible
        )
    }
}
