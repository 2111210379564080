/*
 * A SuspendLambda subclass that stores up to three captured values in state, instanceInfo and uri
 * and runs one of six bodies picked by classId: opening a URL on a video player, starting two drag
 * detectors, completing dialog transitions, writing a string preference, writing text to a content
 * URI, or decoding a JSON stream lazily. invoke never runs a body on the receiver itself; it calls
 * create for a fresh copy with the same captures and runs invokeSuspend on that copy. For classIds
 * 1 and 3, the argument given to invoke is put into the copy's state, where the body reads it as a
 * CoroutineScope or MutablePreferences. Every slot is cast to the type its classId expects, and a
 * mismatch throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dev.bg.pelrevel.ui.components

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

import dev.bg.pelrevel.InstanceInfoState

import io.github.daldelin.composemediaplayer.VideoPlayerState
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream

import java.io.FileOutputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

// classId selects which of the suspend bodies below this instance runs
@OptIn(ExperimentalSerializationApi::class)
class VideoLambda(
    var state: Any?,
    val instanceInfo: Any?,
    val uri: Any?,
    continuation: Continuation<Any?>?,
    val classId: Int
) : SuspendLambda(
    2,
    continuation
), Function2<Any?, Any?, Any?> {
    /**
     * Builds a classId 1 instance: scope goes into instanceInfo, observer into uri, and state
     * stays null until create fills it.
     */
    constructor(
        scope: PointerInputScope,
        observer: TextDragObserver,
        continuation: Continuation<Any?>?
    ) : this(null, scope, observer, continuation, 1)

    /**
     * Builds a classId 3 instance: value goes into instanceInfo and key into uri, the layout that
     * case 3 of invokeSuspend reads back.
     */
    constructor(
        key: String,
        value: String,
        continuation: Continuation<Any?>?
    ) : this(null, value, key, continuation, 3)

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (this.classId) {
            0 -> VideoLambda(
                this.state as VideoPlayerState,
                this.instanceInfo as InstanceInfoState,
                this.uri as String,
                continuation,
                0
            )
            // Puts the receiver into state, which case 1 of invokeSuspend reads as the
            // CoroutineScope.
            1 -> VideoLambda(
                this.instanceInfo as PointerInputScope,
                this.uri as TextDragObserver,
                continuation
            ).also { it.state = value }
            2 -> VideoLambda(
                this.state as MutableState<*>,
                this.instanceInfo as DialogNavigator,
                this.uri as SnapshotStateList<*>,
                continuation,
                2
            )
            // The key read from uri is passed first because the secondary constructor takes (key,
            // value), so the copy keeps the same slot layout.
            3 -> VideoLambda(
                this.uri as String,
                this.instanceInfo as String,
                continuation
            ).also { it.state = value }
            4 -> VideoLambda(
                this.state as Context,
                this.instanceInfo as Uri,
                this.uri as String,
                continuation,
                4
            )
            else -> VideoLambda(
                this.state as ByteReadChannel,
                this.instanceInfo as TypeInfo,
                this.uri as Json,
                continuation,
                5
            )
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Each call runs on a new copy from create, so the receiver stored in state belongs only to
     * that copy.
     */
    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? {
        return (create(
            value, completion as Continuation<*>
        ) as VideoLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * No branch suspends here: cases 0, 2, 3 and 4 return Unit, case 1 returns the Job of its
     * second launch, and the last case returns a lazy Sequence.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when(this.classId) {
            0 -> {
                val player = this.state as VideoPlayerState
                // as binds tighter than +, so the uri string is appended straight onto fqdn with
                // no separator added.
                player.openUri((this.instanceInfo as InstanceInfoState).fqdn + this.uri as String)
                Unit
            }
            1 -> {
                val scope = this.state as CoroutineScope
                val pointerScope = this.instanceInfo as PointerInputScope
                val observer = this.uri as TextDragObserver
                // UNDISPATCHED runs each launched body on the calling thread up to its first
                // suspension, so both detectors are started before this branch returns.
                val start = CoroutineStart.UNDISPATCHED

                // The plain drag detector and the long-press drag detector run as separate
                // coroutines on the same pointer scope and observer.
                scope.launch(start = start) {
                    detectDragGestures(pointerScope, observer)
                }

                scope.launch(start = start) {
                    detectDragGesturesAfterLongPress(pointerScope, observer)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val activeEntries = (this.state as MutableState<Set<NavBackStackEntry>>).value
                val dialogNavigator = this@VideoLambda.instanceInfo as DialogNavigator

                @Suppress("UNCHECKED_CAST")
                val seenBackStackEntries = this.uri as SnapshotStateList<NavBackStackEntry>

                // An empty set marks nothing. Entries still on the dialog back stack, or listed in
                // seenBackStackEntries, are left as they are.
                for (entry in activeEntries) {
                    if (entry !in dialogNavigator.state.backStack.value && entry !in seenBackStackEntries) {
                        dialogNavigator.state.markTransitionComplete(entry)
                    }
                }

                Unit
            }
            3 -> {
                val preferences = this.state as MutablePreferences
                val key = this.uri as String
                val value = this.instanceInfo as String
                // Writing an existing key replaces its old value.
                preferences[stringPreferencesKey(key)] = value

                Unit
            }
            4 -> {
                val context = state as Context
                val resolver = context.contentResolver

                // A null descriptor means nothing is written and no error is raised. use closes
                // the descriptor even if the write throws. "wt" truncates what the document held.
                resolver.openFileDescriptor(instanceInfo as Uri, "wt")?.use { descriptor ->
                    val output = FileOutputStream(descriptor.fileDescriptor)
                    // This cast lets the compiler treat uri as a String in the write below. It
                    // throws if uri holds another type.
                    uri as String

                    output.use {
                        // Kotlin's toByteArray encodes as UTF-8 by default. The outer use also
                        // closes the descriptor after this stream is closed.
                        it.write(uri.toByteArray())
                    }
                }

                Unit
            }
            else -> {
                val channel = state as ByteReadChannel
                val inputStream = channel.toInputStream()
                val json = uri as Json
                // The deserializer is built for the type returned by argumentTypeInfo, not for the
                // requested type itself.
                val deserializer = json.serializersModule.serializerForTypeInfo(
                    (instanceInfo as TypeInfo).argumentTypeInfo()
                )
                // The sequence is lazy, so values are read from the stream only as it is iterated.
                // The stream is not closed here.
                json.decodeToSequence(inputStream, deserializer)
            }
        }
    }
}
