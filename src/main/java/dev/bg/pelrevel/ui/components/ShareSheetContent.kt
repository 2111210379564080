/*
 * Puts two composable bodies behind one three-argument function type and picks between them by
 * classId. The post list item reads isSaved from the screen state, remembers three callbacks keyed
 * on what each captures, and hands them to PostScreenKt.PostItem. The share sheet emits a Column
 * layout node directly and fills it with two Buttons, whose click actions are ShareSheetCopyAction
 * and ShareSheetInstanceCopyAction. Both bodies can skip when the flags allow it, and on every
 * executed pass they read their remembered slots in the same order.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.input.`VisualTransformation$Companion$$ExternalSyntheticLambda0`
import androidx.compose.ui.unit.dp

import dev.bg.pelrevel.`AppKt$$ExternalSyntheticLambda8`
import dev.bg.pelrevel.InstanceInfoState
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.ui.screens.post.PostContract.PostContractState
import dev.bg.pelrevel.ui.screens.post.PostScreenKt
import dev.bg.pelrevel.ui.screens.post.`PostScreenKt$$ExternalSyntheticLambda9`
import dev.bg.pelrevel.ui.screens.post.PostViewModel

import kotlinx.coroutines.CoroutineScope

// classId 0: share sheet buttons; classId 1: post list item
class ShareSheetContent private constructor(
    private val classId: Int,
    private val scope: CoroutineScope,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * This constructor sets classId 1, the post list item.
     */
    constructor(
        post: Post,
        state: State<*>,
        scope: CoroutineScope,
        model: PostViewModel,
        linkState: MutableState<*>,
        sharedPostState: MutableState<*>
    ) : this(1, scope, post, state, model, linkState, sharedPostState)

    /**
     * This constructor sets classId 0, the share sheet buttons.
     */
    constructor(
        scope: CoroutineScope,
        clipboard: Clipboard,
        text: String,
        sheetState: SheetState,
        onDismiss: Function0<Unit>,
        instanceState: InstanceInfoState
    ) : this(0, scope, clipboard, text, sheetState, onDismiss, instanceState)

    /**
     * The five generic fields are cast back according to classId. Each constructor must keep that
     * order of arguments.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // rememberedValue returns Composer.Empty for a slot that has never been written, so each
        // remember block below compares against it to build its value on the first pass.
        val empty = Composer.Empty
        // Any nonzero classId takes the post-item path, and only 0 reaches the share sheet code
        // further down.
        if (classId != 0) {
            val post = first as Post
            val state = second as State<*>
            val model = third as PostViewModel
            val linkState = fourth as MutableState<*>
            val sharedPostState = fifth as MutableState<*>
            receiver as LazyItemScopeImpl
            val composer = composerArg as GapComposer
            val changed = changedArg as Int
            // The first argument is the forced bit. 0x11 is 17, so the second test fails only when
            // those two bits read exactly 16, which is the one case where the composer may skip.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // isSaved is read from the current state value on each executed pass. A value that
                // is not a PostContractState throws ClassCastException.
                val isSaved = (state.value as PostContractState).isSaved
                // The rememberedValue calls read slots in a fixed order. A remember placed behind
                // a condition would shift every later slot.
                var onLink = composer.rememberedValue()
                // This is remembered with no key, so it is built once per slot and keeps the first
                // linkState it saw.
                if (onLink === empty) {
                    onLink = `AppKt$$ExternalSyntheticLambda8`(linkState, 12)
                    composer.updateRememberedValue(onLink)
                }
                // changed(state) uses a slot of its own, so it runs here, ahead of the toggle-save
                // rememberedValue, and its result is reused in the key below.
                val stateChanged = composer.changed(state)
                // Rebuild when anything the lambda captures changes. scope, model and post are
                // compared by instance, and state by equality.
                val saveChanged = composer.changedInstance(scope) or stateChanged or
                    composer.changedInstance(model) or composer.changedInstance(post)
                // Kotlin's Boolean or evaluates both sides, so every changed check above has run
                // and used its slot, even when an earlier one already reported a change.
                var onToggleSave = composer.rememberedValue()
                // On the first pass the slot holds Empty and the lambda is built. On a later pass
                // with the same scope, model, post and an equal state, the stored lambda is reused
                // as it is.
                if (saveChanged || onToggleSave === empty) {
                    onToggleSave = `GapComposer$$ExternalSyntheticLambda0`(scope, state, model, post, 5)
                    composer.updateRememberedValue(onToggleSave)
                }
                // post is checked a second time because each check reads its own slot. Reusing the
                // earlier result would shift every later slot.
                val postChanged = composer.changedInstance(post)
                var onShare = composer.rememberedValue()
                // Keyed only on post. sharedPostState is captured on the first build and kept after
                // that.
                if (postChanged || onShare === empty) {
                    onShare = `PostScreenKt$$ExternalSyntheticLambda9`(sharedPostState, post)
                    composer.updateRememberedValue(onShare)
                }
                PostScreenKt.PostItem(post, isSaved, onLink as Function1<*, *>, onToggleSave as Function0<*>,
                    onShare as Function0<*>, composer, 384)
            } else {
                // When the body is skipped, the remembered callbacks and the PostItem output from
                // the last executed pass stay as they were.
                composer.skipToGroupEnd()
            }
            return Unit
        }

        // This is the share sheet path for classId 0. The casts follow the second constructor's
        // order: clipboard, text, sheet state, dismiss callback, then instance state.
        val clipboard = first as Clipboard
        val text = second as String
        val sheetState = third as SheetState
        @Suppress("UNCHECKED_CAST")
        val onDismiss = fourth as Function0<Unit>
        val instanceState = fifth as InstanceInfoState
        receiver as ColumnScopeInstance
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        // The Column node is emitted directly here. Its setup must run before the children, and
        // composer.end(true) closes it.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)
            // The children are spaced 8dp apart and centred horizontally.
            val measurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.SpacedAligned(8f, true, `VisualTransformation$Companion$$ExternalSyntheticLambda0`(4)),
                Alignment.CenterHorizontally, composer, 54
            )
            // The key hash, the current composition locals and the materialized modifier are
            // gathered before the node is started, and the set_impl calls below apply them once it
            // exists.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A node is created only on the first composition. On later passes the existing node
            // is reused and its properties are updated below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Updater's set only writes a value to the node on insertion or when it differs from
            // the value stored last time, so unchanged properties are not reapplied on
            // recomposition.
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)

            // --- دکمه کپی
            val copyChanged = composer.changedInstance(scope) or composer.changedInstance(clipboard) or
                // The copy action is rebuilt when any of its five captured values changes.
                composer.changed(text) or composer.changed(sheetState) or composer.changed(onDismiss)
            var onCopy = composer.rememberedValue()
            if (copyChanged || onCopy === empty) {
                onCopy = ShareSheetCopyAction(scope, clipboard, text, sheetState, onDismiss)
                composer.updateRememberedValue(onCopy)
            }
            CardKt.Button(onCopy as Function0<*>, null, false, null, null, null, null, null, null,
                VideoKt.`lambda$656445580`, composer, 805306368, 510)

            // This matches the copy key but also includes instanceState, because the
            // instance-aware action captures it.
            val instanceChanged = composer.changedInstance(scope) or composer.changedInstance(clipboard) or
                composer.changed(instanceState) or composer.changed(text) or composer.changed(sheetState) or
                composer.changed(onDismiss)
            var onInstanceCopy = composer.rememberedValue()
            if (instanceChanged || onInstanceCopy === empty) {
                // The trailing 0 selects the launch branch of ShareSheetInstanceCopyAction. text
                // fills that class's dedicated text field, and sheetState and onDismiss fill its
                // fourth and fifth fields.
                onInstanceCopy = ShareSheetInstanceCopyAction(scope, clipboard, instanceState, text, sheetState, onDismiss, 0)
                composer.updateRememberedValue(onInstanceCopy)
            }
            CardKt.Button(onInstanceCopy as Function0<*>, null, false, null, null, null, null, null, null,
                VideoKt.`lambda$557077877`, composer, 805306368, 510)
            // This closes the node opened by startReusableNode. The closing button must stay the
            // last call inside the executed branch.
            composer.end(true)
        } else {
            // Skipping leaves the existing Column node and both buttons in place. No node is
            // started on this path, so there is nothing for end(true) to close.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
