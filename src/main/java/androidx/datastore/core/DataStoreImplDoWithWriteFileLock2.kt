/*
 * Holds three one-argument suspend bodies chosen by classId. For each call, invoke creates a fresh
 * instance with the captured block and starts it with a success result. Variant 0 runs a
 * transformAndWrite lambda with this as its continuation, and variant 1 shows a selection menu or
 * toolbar for a SelectionManager. Any other value opens a tooltip and waits on a cancellable
 * continuation. Each variant sets label right before its suspending call, so a resume only unwraps
 * the result and returns.
 */
package androidx.datastore.core

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellableContinuationImpl

class `DataStoreImpl$doWithWriteFileLock$2` : SuspendLambda, Function1<Any?, Any?> {
    var label: Boolean = false
    val classId: Byte
    /**
     * Cast per variant to a transformAndWrite lambda, a SelectionManager or a TooltipStateImpl.
     */
    val block: Any?

    public constructor(classId: Byte, block: Any?, continuation: Continuation<Any?>?) : super(1, continuation) {
        this.classId = classId
        this.block = block
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return `DataStoreImpl$doWithWriteFileLock$2`(this.classId, this.block, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as `DataStoreImpl$doWithWriteFileLock$2`).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.classId) {
            0.toByte() -> {
                if (this.label) {
                    check(this.label) { "call to 'resume' before 'invoke' with coroutine" }
                    return result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val transform = this.block as `DataStoreImpl$transformAndWrite$2`
                    this.label = true
                    // Returns the lambda's result directly, which may be COROUTINE_SUSPENDED;
                    // after a resume, its final value is returned through the first branch.
                    return transform.invoke(this)
                }
            }

            1.toByte() -> {
                val manager = (this.block as SelectionManager)
                if (this.label) {
                    check(this.label) { "call to 'resume' before 'invoke' with coroutine" }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pair: Pair<*, *>? = manager.getContextTextAndSelection()
                    // With no text and selection, or with no platform behaviors, label stays false
                    // and the body returns Unit without suspending.
                    if (pair != null) {
                        val text = (pair.first as AnnotatedString)
                        val selection = (pair.second as TextRange).packedValue
                        val behaviors: PlatformSelectionBehaviors? = manager.platformSelectionBehaviors
                        if (behaviors != null) {
                            this.label = true
                            val shown = (behaviors as PlatformSelectionBehaviorsImpl).onShowContextMenuOrSelectionToolbar_Sb_Bc2M(
                                text, selection, this
                            )
                            if (shown == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                return Unit
            }

            else -> {
                if (this.label) {
                    check(this.label) { "call to 'resume' before 'invoke' with coroutine" }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val tooltipState = this.block as TooltipStateImpl
                    this.label = true
                    // The continuation wraps this body as intercepted by its dispatcher, and it is
                    // made cancellable before it is published, so a cancel of the caller reaches
                    // it.
                    val continuation = CancellableContinuationImpl<Unit>(1, (this as Continuation<Unit>).intercepted())
                    continuation.initCancellability()
                    val transition: MutableTransitionState<Boolean> = tooltipState.transition
                    // The transition target is set before the continuation is stored in job; this
                    // body stays suspended until that continuation is resumed or cancelled.
                    transition.targetState = true
                    tooltipState.job = continuation
                    // getResult returns COROUTINE_SUSPENDED unless the continuation has already
                    // completed; a later resume returns Unit through the first branch.
                    if (continuation.getResult() == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
