/*
 * Supplies an LTPreferences instance from Koin on each invoke call, resolving it in the
 * component's own scope when it has one and in the root scope otherwise.
 */
package ru.calvovel.android.tiles.viewholder.render

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.preferences.LTPreferences

public class BookViewHolderSpecialInlinedInjectDefaultClosure6
public constructor(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?,
) : Function0<LTPreferences> {
  override fun invoke(): LTPreferences {
    val scope = if(component is KoinScopeComponent) {
      (component as KoinScopeComponent).scope
    } else {
      component.getKoin().scopeRegistry.rootScope
    }
    // A null qualifier or parameter definition is passed on to the lookup unchanged.
    return scope.get(LTPreferences::class, qualifier, function)
  }
}
