/*
 * Holds two suspend bodies chosen by classId; each takes three arguments through invoke but uses
 * at most the first. Variant 0 keeps a DataStoreImpl and calls its decrementCollector. Variant 1
 * takes a FileReadScope from p1 and reads through runFileDiagnosticsIfNotCorruption. In both
 * variants label is set before the call that may suspend, so a resume enters the branch that only
 * unwraps the result.
 */
package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class `DataStoreImpl$data$1$5` : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * False on the first pass and true once the suspending call has been made; a resume with a
     * failed result rethrows in that branch.
     */
    var label: Boolean = false
    val classId: Byte
    var target: Any? = null

    public constructor(impl: DataStoreImpl<*>, continuation: Continuation<Any?>?) : super(3, continuation) {
        this.classId = 0
        this.target = impl
    }

    public constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation) {
        this.classId = 1
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.classId) {
            0.toByte() -> {
                // p1 and p2 are ignored here; every call builds a new instance, so label starts
                // false.
                return `DataStoreImpl$data$1$5`(this.target as DataStoreImpl<*>, p3 as Continuation<Any?>)
                    .invokeSuspend(Result.success(Unit))
            }

            else -> {
                val lambda = `DataStoreImpl$data$1$5`(3, p3 as Continuation<Any?>)
                lambda.target = p1
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.classId) {
            0.toByte() -> {
                if (this.label) {
                    check(this.label) { "call to 'resume' before 'invoke' with coroutine" }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val impl = this.target as DataStoreImpl<*>
                    this.label = true
                    // Passes this as the continuation; after a suspension, the later resume
                    // returns Unit through the first branch.
                    if (impl.decrementCollector(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            else -> {
                if (this.label) {
                    check(this.label) { "call to 'resume' before 'invoke' with coroutine" }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val scope = this.target as FileReadScope
                this.label = true
                // Fails with IllegalStateException once the scope's closed flag is set, before any
                // file access.
                check(!scope.closed.get()) { "This scope has already been closed." }
                return FileStorageKt.runFileDiagnosticsIfNotCorruption(
                    scope.file,
                    `FileReadScope$readData$2`(0.toByte(), scope, null),
                    this
                )
            }
        }
    }
}
