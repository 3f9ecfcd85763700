/*
 * Wraps a three-argument content function as a (NavBackStackEntry, Composer, Int) lambda, the
 * shape used by dialog destinations, which get no AnimatedContentScope. On each call it may open a
 * trace section, decodes the entry's arguments with toRoute, and delegates rendering to
 * ComposeRouteHost.invokeRoute.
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

class ExtensionsDialogWithArgsClosure(val content: Function3<Any, Any, Any, Any>) : Function3<NavBackStackEntry,Composer,Int,Unit> {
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
		
		// traceEventEnd follows the Boolean returned by invokeRoute.
		if(ComposeRouteHost.invokeRoute(0, content, navArgs, composer)) {
			traceEventEnd()
		}
	}
	
}
