package dev.bg.pelrevel

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import dev.bg.pelrevel.di.AppModuleExternalSyntheticLambda0

/**
 * These keys identify the composable groups; changing one discards state remembered under it.
 */
@JvmField
val _lambda_1628078172: ComposableLambda = composableLambdaInstance(-1628078172, false, AppModuleExternalSyntheticLambda0(6))

