/*
 * Companion to ExtensionsTabletDialogScreenClosure with the three-parameter dialog shape, so the
 * same content can be used where no AnimatedContentScope is supplied. Each call decodes the entry
 * with toRoute, runs ComposeRouteHost.invokeRoute, and closes the trace section when that call
 * returns true.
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

class ExtensionsTabletDialogScreenClosure2(val content: Function3<Any, Any, Any, Any>) : Function3<NavBackStackEntry,Composer,Int,Unit> {
	override fun invoke(backStackEntry: NavBackStackEntry, p1: Composer, p2: Int) {
		 val composer = p1;val changed = p2
		if (isTraceInProgress()) {
			traceEventStart(
				-1388709292,
				changed, 
				-1, 
				"ru.calvovel.android.commons.compose.navigation.tabletDialogScreen.<anonymous> (Extensions.kt:30)", 
				)
			
		}
		val navArgs = backStackEntry.toRoute<Any>()
		
		if(ComposeRouteHost.invokeRoute(0, content, navArgs, composer)) {
			traceEventEnd()
		}
	}
	
}
