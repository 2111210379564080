/*
 * Runs one of nine small suspend bodies chosen by classId, and each body reads its two captured
 * values, argument and startState, under the casts that variant needs. create builds a fresh copy
 * for every call, and invoke runs that copy at once with a success result, so each run starts from
 * the constructor state. Variants 0, 1 and 7 answer a Boolean test. Variants 2 to 6 act only for
 * their side effect. The default variant runs a blocking block that is tied to the cancellation of
 * the caller's scope.
 */
package androidx.datastore.core

import _COROUTINE.ArtificialStackFramesUnsafe
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.navigation.NavHostController
import dev.bg.pelrevel.ui.Route
import dev.bg.pelrevel.ui.screens.feed.FeedViewModel
import dev.bg.pelrevel.ui.screens.setup.SetupContract
import dev.bg.pelrevel.util.ktx.LayoutType
import io.ktor.utils.io.ByteReadChannel
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.ThreadState

class `DataStoreImpl$data$1$3` : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; any value not listed in a when, such
     * as 8, falls to the default blocking branch.
     */
    val classId: Byte
    val startState: Any?
    var argument: Any? = null

    /**
     * Used by create for variants 5 and 6, which keep the argument given at construction instead
     * of the value passed to create.
     */
    public constructor(argument: Any?, startState: Any?, continuation: Continuation<Any?>?, classId: Byte) : super(2, continuation) {
        this.classId = classId
        this.argument = argument
        this.startState = startState
    }

    /**
     * Leaves argument null; create then fills it with the value passed in.
     */
    public constructor(classId: Byte, startState: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.classId = classId
        this.startState = startState
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // For every variant other than 5 and 6, the incoming value becomes argument, so invoke
        // hands p1 to invokeSuspend; variants 5 and 6 ignore p1.
        val lambda = when (this.classId) {
            // These variants carry over the argument already captured by this instance
            5.toByte(), 6.toByte() -> `DataStoreImpl$data$1$3`(this.argument, this.startState, continuation, this.classId)
            else -> `DataStoreImpl$data$1$3`(this.classId, this.startState, continuation).also { it.argument = value }
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
        // Variants 2 to 6 discard the branch result and return Unit; the others pass through their
        // Boolean or the block's value.
        return when (this.classId) {
            2.toByte(), 3.toByte(), 4.toByte(), 5.toByte(), 6.toByte() -> Unit
            else -> result
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.classId) {
            0.toByte() -> {
                // Example: with startState at version 3, an argument at version 3 gives true,
                // version 4 gives false, and an argument that is not Data gives false.
                result.getOrThrow()
                val state = this.argument
                return state is Data<*> && state.version <= (this.startState as Data<*>).version
            }

            1.toByte() -> {
                result.getOrThrow()
                val scope = (this.argument as CoroutineScope)
                val cursorState = this.startState as CursorAnimationState
                // Clears the slot first so the loop below can publish the new job; the old job,
                // possibly null, is handed to the launched body.
                val oldJob = cursorState.animationJob.getAndSet(null) as Job?
                val animationJob = cursorState.animationJob
                val coroutine: StandaloneCoroutine = AwaitKt.`launch$default`(
                    scope, null, null,
                    `SimpleActor$offer$2`(oldJob, cursorState, null, 4.toByte()),
                    3
                )
                // Publishes the new job only while no other job is set
                val installed: Boolean
                while (true) {
                    if (animationJob.compareAndSet(null, coroutine)) {
                        installed = true
                        break
                    }
                    // If the CAS failed but the slot reads null again, the loop retries; a
                    // non-null value means another job is already set, and this call returns
                    // false.
                    if (animationJob.get() != null) {
                        installed = false
                        break
                    }
                }
                return installed
            }

            2.toByte() -> {
                result.getOrThrow()
                val scope = (this.argument as CoroutineScope)
                val scopeImpl = this.startState as LifecycleCoroutineScopeImpl
                val lifecycle = scopeImpl.lifecycle
                // Lifecycle.State orders DESTROYED before INITIALIZED, so only a destroyed
                // lifecycle cancels the scope's job instead of registering the scope as an
                // observer.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(scopeImpl)
                } else {
                    scope.coroutineContext[Job]?.cancel(null)
                }
                return Unit
            }

            3.toByte() -> {
                result.getOrThrow()
                val preferences = (this.argument as MutablePreferences)
                val keyName = (this.startState as String)
                val key = Preferences.Key<Any?>(keyName)
                // Throws before touching the map if the preferences are frozen; removing a name
                // that is not present changes nothing.
                preferences.checkNotFrozen()
                preferences.preferencesMap.remove(key)
                return Unit
            }

            4.toByte() -> {
                // The captured url is read before the result is checked; a failed result throws
                // before updateState runs.
                val url = (this.argument as String)
                result.getOrThrow()
                (this.startState as FeedViewModel).updateState(url)
                return Unit
            }

            5.toByte() -> {
                result.getOrThrow()
                val currentState = this.argument as SetupContract.State
                if (currentState.complete) {
                    (this.startState as NavHostController).navigate(Route.BottomNavRoute.Search)
                }
                return Unit
            }

            6.toByte() -> {
                result.getOrThrow()
                val info = this.argument as WindowAdaptiveInfo
                // Example: minWidthDp 600 without tabletop posture gives Wide; 599, or any width
                // in tabletop posture, gives Compact.
                val layoutType: LayoutType =
                    if (!info.windowPosture.isTabletop && info.windowSizeClass.minWidthDp >= 600) LayoutType.Wide else LayoutType.Compact
                (this.startState as (LayoutType) -> Unit).invoke(layoutType)
                return Unit
            }

            7.toByte() -> {
                val value = this.argument
                result.getOrThrow()
                // True when a value was read or the channel can give no more; false only for a
                // null value on an open channel.
                return value != null || (this.startState as ByteReadChannel).isClosedForRead
            }

            else -> {
                val scope = this.argument as CoroutineScope
                result.getOrThrow()
                val parentContext = scope.coroutineContext
                val block = this.startState as () -> Any?
                try {
                    val state = ThreadState()
                    // Registers state on the parent context's job before the block starts, and
                    // keeps the returned handle in cancelHandle.
                    state.cancelHandle = AwaitKt.invokeOnCompletion(AwaitKt.getJob(parentContext), true, state)
                    // Moves the state from 0 to 0 atomically; states 2 and 3 are kept, anything else is invalid
                    while (true) {
                        val unsafe = ArtificialStackFramesUnsafe.unsafe
                        val offset = ThreadState.`_state$volatile$FU$offset`
                        val current = unsafe.getIntVolatile(state, offset)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                ThreadState.invalidState(current)
                                throw NullPointerException()
                            }
                            break
                        } else if (unsafe.compareAndSwapInt(state, offset, current, 0)) {
                            break
                        }
                    }
                    // clearInterrupt runs whether the block returns or throws.
                    try {
                        return block.invoke()
                    } finally {
                        state.clearInterrupt()
                    }
                } catch (e: InterruptedException) {
                    // An interrupt of the blocking call surfaces as a CancellationException whose
                    // cause is the original InterruptedException.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
        }
    }
}
