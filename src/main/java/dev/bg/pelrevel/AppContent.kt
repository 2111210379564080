/*
 * Wraps AppContentBody(6) in one ComposableLambda and exposes it as a static field, which
 * MainActivity passes to setContent.
 */
package dev.bg.pelrevel

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import dev.bg.pelrevel.di.AppContentBody

@JvmField
val appContent: ComposableLambda = composableLambdaInstance(-1628078172, false, AppContentBody(6))

