/*
 * A composable callable holding five untyped slots whose meaning depends on which constructor
 * built it. The post constructor fills them with a post, its saved flag and three callbacks, and
 * invoke draws a PostItem from them. The other constructor fills them with a modifier, a string
 * state, a content lambda, a context-menu provider and a callback, and invoke draws that content
 * in a box followed by the provider's context menu.
 */
package dev.bg.pelrevel.ui.screens.post

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import dev.bg.pelrevel.AppLambda8
import dev.bg.pelrevel.data.model.response.Post

class PostItemSlot {

    // 0 renders a post item, 1 renders content inside a box with a context menu
    private val classId: Int
    /**
     * first through fifth have no fixed type; each constructor's argument order decides what they
     * hold, and invoke casts them back in that same order.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Function0<Unit>
    private val fifth: Any?

    constructor(
        modifier: Modifier,
        state: MutableState<String?>,
        impl: ComposableLambdaImpl,
        provider: BasicTextContextMenuProvider,
        function: Function0<Unit>,
    ) {
        // The function argument goes into fourth, the slot the context menu reads.
        this.classId = 1
        this.first = modifier
        this.second = state
        this.third = impl
        this.fourth = function
        this.fifth = provider
    }

    constructor(
        post: Post,
        isSaved: Boolean,
        onLink: Function1<Any?, Unit>,
        onToggleSave: Function0<Unit>,
        onShare: Function0<Unit>,
        i: Int,
    ) {
        // fourth always holds a Function0, so neither branch of invoke needs to cast it.
        this.classId = 0
        this.first = post
        this.second = isSaved
        this.third = onLink
        this.fourth = onToggleSave
        this.fifth = onShare
    }

    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // These casts match the six-argument constructor that sets classId 0. Any other
                // field types here throw ClassCastException during composition.
                val post = first as Post
                // The saved flag was stored boxed as Any?, so this cast unboxes it.
                val isSaved = second as Boolean
                val onLink = third as Function1<Any?, Unit>
                val onShare = fifth as Function0<Unit>
                // The lambda stored in fourth goes before the one stored in fifth, so the argument
                // order follows the constructor order.
                PostItem(post, isSaved, onLink, fourth, onShare)

                return
            }
        }

        // Every classId other than 0 falls through to here, so these casts assume the modifier
        // constructor.
        val modifier = first as Modifier
        val state = second as MutableState<String?>
        val impl = third as ComposableLambdaImpl
        val provider = fifth as BasicTextContextMenuProvider
        // This has no keys, so it is built once and keeps the state it was first given across
        // recompositions.
        val onPositioned = remember { AppLambda8(state, 6) }
        // propagateMinConstraints passes the box's minimum size on to its content.
        Box(
            modifier = modifier.onGloballyPositioned(onPositioned),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            // The content is emitted before the context menu, so the menu is placed after it
            // inside the box.
            impl(currentComposer, 0)
            provider.ContextMenu(fourth)
        }
    }
}
