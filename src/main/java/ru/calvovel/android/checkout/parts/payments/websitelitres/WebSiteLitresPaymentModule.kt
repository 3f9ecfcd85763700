/*
 * Builds the Koin module for this payment. It is not created at start, and its declarations come
 * from ModuleDeclarationLambda.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres

import lambdas.ModuleDeclarationLambda
import org.koin.core.module.Module
import org.koin.dsl.module

fun webSiteLitresPaymentModule(): Module = module(
    createdAtStart = false,
    moduleDeclaration = ModuleDeclarationLambda(3)
)
