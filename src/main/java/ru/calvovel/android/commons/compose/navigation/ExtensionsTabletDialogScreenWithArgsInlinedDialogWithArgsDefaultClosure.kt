/*
 * Dialog-shaped wrapper (NavBackStackEntry, Composer, Int) that matches
 * ExtensionsDialogWithArgsClosure, with the same trace key and label. It decodes the entry with
 * toRoute, calls ComposeRouteHost.invokeRoute with the content, the decoded object and the
 * composer, and ends the trace section when that call reports true.
 */
package ru.calvovel.android.commons.compose.navigation

import routing.ComposeRouteHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

class ExtensionsTabletDialogScreenWithArgsInlinedDialogWithArgsDefaultClosure(val content: Function3<Any, Any, Any, Any>) : Function3<NavBackStackEntry,Composer,Int,Unit> {
	override fun invoke(backStackEntry: NavBackStackEntry, p1: Composer, p2: Int) {
		 val composer = p1;val changed = p2
		if (isTraceInProgress()) {
			traceEventStart(
				-444449391,
				changed, 
				-1, 
				"ru.calvovel.android.commons.compose.navigation.dialogWithArgs.<anonymous> (Extensions.kt:80)", 
				)
			
		}
		val navArgs = backStackEntry.toRoute<Any>()
		
		if(ComposeRouteHost.invokeRoute(0, content, navArgs, composer)) {
			traceEventEnd()
		}
	}
	
}
