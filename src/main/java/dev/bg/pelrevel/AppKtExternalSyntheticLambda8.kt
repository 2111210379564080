/*
 * Routes one argument either into a held Compose MutableState or into a function stored in that
 * state, with classId choosing the branch. Each branch first casts the argument to the type it
 * expects, so the caller must pass a matching value. Most branches write the value into
 * state.value, while branches 1 and 4 read state.value as a function and call it.
 */
package dev.bg.pelrevel

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import dev.bg.pelrevel.util.ktx.LayoutType

// Several merged lambdas sharing one class; classId selects which body runs.
public final /* synthetic */ class AppKtExternalSyntheticLambda8(
    public final /* synthetic */ val state: MutableState<Any?>?,
    public final /* synthetic */ val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * state is dereferenced with !! in every branch except 3, so a null state is tolerated only
     * there.
     */
    override fun invoke(p0: Any?): Any? {
        return when (classId) {
            0 -> {
                val p0 = p0 as LayoutType
                state!!.value = p0
            }

            1 -> {
                // The stored function's Number result is converted with toFloat, so an Int 3 comes
                // back as 3.0f, and that is the value invoke returns.
                val p0 = p0 as Float
                (state!!.value as Function1<Float, Number>).invoke(p0).toFloat()
            }

            2 -> {
                val p0 = p0 as TextSubstitutionValue
                // Stores the original text while no substitution is showing, otherwise the
                // substitution.
                state!!.value = if (!p0.isShowingSubstitution) p0.original else p0.substitution
            }

            3 -> {
                val p0 = p0 as List<*>?
                if (state != null) {
                    state.value = p0
                }
                Unit
            }

            4 -> {
                val p0 = p0 as Offset?
                (state!!.value as Function1<Offset?, Unit>).invoke(p0)
            }

            5 -> {
                val p0 = p0 as LayoutCoordinates?
                state!!.value = p0
            }

            6 -> {
                val p0 = p0 as LayoutCoordinates?
                state!!.value = p0
            }

            7 -> {
                val p0 = p0 as LayoutCoordinates?
                state!!.value = p0
            }

            8 -> {
                val p0 = p0 as Selection?
                state!!.value = p0
            }

            9 -> {
                val p0 = p0 as LayoutCoordinates?
                state!!.value = p0
            }

            10 -> {
                val p0 = p0 as LayoutCoordinates
                // Only the width of the layout size is stored, not the coordinates themselves.
                state!!.value = p0.size.width
            }

            11 -> {
                val p0 = p0 as Offset?
                state!!.value = p0
            }

            12 -> {
                val p0 = p0 as String
                state!!.value = p0
            }

            13 -> {
                val p0 = p0 as String
                state!!.value = p0
            }

            14 -> {
                val p0 = p0 as String
                state!!.value = p0
            }

            15 -> {
                val p0 = p0 as String
                state!!.value = p0
            }

            16 -> {
                val p0 = p0 as String
                state!!.value = p0
            }

            else -> {
                // Any classId outside 0 to 16 lands here and treats the argument as a String.
                val p0 = p0 as String
                state!!.value = p0
            }
        }
    }
}
