/*
 * Holds a shared enter transition, a fade-in combined with a slide in, and an exit transition that
 * only slides out, both using SizeToIntOffsetMapper as the offset.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.spring

object FadeSlideTransitions {
	
	/**
	 * A spring with stiffness 200, read only by the init block below.
	 */
	private val animationSpec = spring<Float>(stiffness = 200f)
	
	private val slideOffset = SizeToIntOffsetMapper
	
	init {
		// Built but never used
		fadeIn(animationSpec).plus(scaleIn(animationSpec))
	}
	
	private val enter = fadeIn().plus(slideIn(initialOffset = slideOffset))
	
	val enterTransition: EnterTransition = enter
	
	private val ext = slideOut(targetOffset = slideOffset)
	
	val exitTransition: ExitTransition = ext
}
