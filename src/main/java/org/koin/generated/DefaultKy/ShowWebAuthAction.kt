/*
 * Sends a ShowScreenCommand with stand text, web auth pages, OIDC stand id and "Show" through the
 * activity model's commandSender.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class ShowWebAuthAction(
	val activity: SIDWebAuthActivity
) : () -> Unit {
	override fun invoke() {
		with(
			activity.resolveModel()
		) {
			commandSender.send(
				ShowScreenCommand(
					standStorage.standText,
					WebAuthScreens.pages(),
					standStorage.oidcStandId,
					"Show"
				)
			)
		}
	}
}
