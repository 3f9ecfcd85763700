package ru.calvovel.android.design.compose.components

import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.DefinitionDispatcher5
import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.LambdaDispatcher12
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Five text-field lambdas; each key must match its field name and stay unique within this object.
 */
object ComposableSingletonsLitresTextFieldKt {
    val `lambda$-1075241795$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1075241795, false, DefinitionDispatcher5(10)
    ) as (Composer, Int) -> Unit
    /**
     * Unlike its neighbours, LitresTextFieldDemo takes no selector argument, so it always runs
     * one fixed body.
     */
    val `lambda$-712206625$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -712206625, false, LitresTextFieldDemo()
    ) as (Composer, Int) -> Unit
    val `lambda$-818411301$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        -818411301, false, DefinitionDispatcher7(12)
    ) as (Composer, Int) -> Unit
    val `lambda$1181104966$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1181104966, false, LambdaDispatcher12(11)
    ) as (Composer, Int) -> Unit
    /**
     * The argument 13 selects which RalvaNoInputCodeDefinition body runs; its name does not
     * limit it to this field.
     */
    val `lambda$2049137429$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        2049137429, false, RalvaNoInputCodeDefinition(13)
    ) as (Composer, Int) -> Unit
}
