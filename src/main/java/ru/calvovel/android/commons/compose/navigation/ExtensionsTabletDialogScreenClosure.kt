/*
 * Adapts a three-argument content function to the four-parameter composable-destination lambda for
 * tablet dialog screens. The entry is decoded into a route object, which is handed with the
 * content and composer to ComposeRouteHost.invokeRoute. The scope argument is accepted but not
 * passed on.
 */
package ru.calvovel.android.commons.compose.navigation

import routing.ComposeRouteHost
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

class ExtensionsTabletDialogScreenClosure(val content: Function3<Any, Any, Any, Any>) : Function4<AnimatedContentScope,NavBackStackEntry,Composer,Int,Unit> {
	override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, p2: Composer, p3: Int) {
		 val composer = p2;val changed = p3
		// changed, the caller's change bitmask, goes to the trace event as its first dirty value;
		// -1 fills the second.
		if (isTraceInProgress()) {
			traceEventStart(
				-1587624832,
				changed, 
				-1, 
				"ru.calvovel.android.commons.compose.navigation.tabletDialogScreen.<anonymous> (Extensions.kt:28)", 
				)
			
		}
		val navArgs = entry.toRoute<Any>()
		
		if(ComposeRouteHost.invokeRoute(0, content, navArgs, composer)) {
			traceEventEnd()
		}
	}
	
}
