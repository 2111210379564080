/*
 * Wraps one captured string in a composable Function2 and, by classId, passes it to MonospaceText,
 * Video, RelativeTime or Avatar. Only case 0 honours the incoming flags and may skip; the other
 * cases pass updateChangedFlags(1), which sets the force bit, so their call is not skipped.
 */
package dev.bg.pelrevel

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import dev.bg.pelrevel.ui.components.VideoKt
import dev.bg.pelrevel.ui.components.post.PostCardKt
import dev.bg.pelrevel.ui.screens.profile.ProfileScreenKt
import kotlin.jvm.functions.Function2

class ExceptionActivityLambda6 : Function2<Any?, Any?, Any?> {

    // Selects which of the merged lambda bodies runs in invoke.
    val classId: Int

    val text: String

    /**
     * The single-argument form fixes classId 0, the skippable MonospaceText case used as selection
     * content.
     */
    constructor(text: String) {
        this.classId = 0
        this.text = text
    }

    constructor(overloadMarker: Int, classId: Int, text: String) {
        this.classId = classId
        this.text = text
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val text = this.text
        val composer = p1 as GapComposer
        val flags = p2 as Int
        when (this.classId) {
            0 -> {
                // Bit 0 forces a run; with flags 2 (unchanged, not forced) the second argument is
                // false and the group may be skipped.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    ExceptionActivityKt.MonospaceText(text, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            1 -> {
                ExceptionActivityKt
                    .MonospaceText(text, composer, Updater.updateChangedFlags(1))
                return unit
            }

            2 -> {
                // Cases 2, 3 and 4 make the same call.
                VideoKt.Video(text, composer, Updater.updateChangedFlags(1))
                return unit
            }

            3 -> {
                VideoKt.Video(text, composer, Updater.updateChangedFlags(1))
                return unit
            }

            4 -> {
                VideoKt.Video(text, composer, Updater.updateChangedFlags(1))
                return unit
            }

            5 -> {
                PostCardKt.RelativeTime(text, composer, Updater.updateChangedFlags(1))
                return unit
            }

            else -> {
                ProfileScreenKt.Avatar(text, composer, Updater.updateChangedFlags(1))
                return unit
            }
        }
    }
}
