/*
 * Turns an integer fixed at construction into one of many small actions on a single MutableState.
 * Reading branches cast the stored value to the type they expect and return it, sometimes wrapped
 * or invoked. Writing branches store true, null, the negated Boolean or an empty string and return
 * Unit.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScopeImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/** Reads or updates [state] in the way picked by [classId]. */
class MutableStateAction(
    private val state: MutableState<Any?>?,
    private val classId: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Only this action tolerates a missing state
        if (classId == 4) return state?.value as List<*>?
        val state = state!!
        return when (classId) {
            0 -> {
                state.value = true
                Unit
            }
            // The stored lambda is not run here; it is wrapped as interval content and runs later
            // against its receiver scope.
            1 -> LazyListIntervalContent(state.value as LazyListScope.() -> Unit)
            2 -> LazyGridIntervalContent(state.value as LazyGridScope.() -> Unit)
            // The stored factory runs on every invoke, so each call returns whatever provider it
            // builds at that moment.
            3 -> (state.value as () -> LazyLayoutItemProvider).invoke()
            5 -> state.value as Boolean
            6 -> state.value as LayoutCoordinates?
                ?: throwIllegalStateExceptionForNullCheck("Required value was null.")
            7 -> state.value as LayoutCoordinates?
                ?: throwIllegalStateExceptionForNullCheck("Required value was null.")
            8 -> state.value as LayoutCoordinates?
                ?: throwIllegalStateExceptionForNullCheck("Required value was null.")
            9 -> state.value as LayoutCoordinates?
            10 -> {
                // A fresh scope is made on each call; the stored lambda fills it, and the filled
                // scope is returned.
                val impl = NavigationSuiteScopeImpl()
                (state.value as (NavigationSuiteScopeImpl) -> Unit).invoke(impl)
                impl
            }
            11 -> {
                state.value = null
                Unit
            }
            12 -> {
                // Flips the flag, so true becomes false; a null or non-Boolean value fails the
                // cast.
                state.value = !(state.value as Boolean)
                Unit
            }
            13 -> {
                state.value = !(state.value as Boolean)
                Unit
            }
            14 -> {
                state.value = null
                Unit
            }
            15 -> {
                state.value = null
                Unit
            }
            16 -> {
                state.value = null
                Unit
            }
            17 -> {
                state.value = null
                Unit
            }
            18 -> {
                state.value = null
                Unit
            }
            19 -> {
                state.value = null
                Unit
            }
            20 -> {
                state.value = null
                Unit
            }
            else -> {
                // Any classId not matched above, such as 21 or -1, sets the state to an empty
                // string.
                state.value = ""
                Unit
            }
        }
    }
}
