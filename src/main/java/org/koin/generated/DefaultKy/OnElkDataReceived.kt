/*
 * Callback that ignores the received ELKData and dispatches an ElkLoadAction to the view model,
 * carrying the stored listener and activity and the given click action.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import sid.sdk.ui.models.root.ELKData

internal class OnElkDataReceived(private val controller: ELKViewModel,
		private val listener: ElkRoot,
		private val activity: FragmentActivity) : (ELKData, ClickAction2) -> Unit {

	override fun invoke(
		elkData: ELKData,
		action2: ClickAction2,
	) {
		controller.dispatch(ElkLoadAction(listener = listener, action2 = action2, activity = activity))
	}

}
