/*
 * Routes one two-argument callback type to twelve different bodies, picked by classId, so many
 * composable and event call sites can share a single class. Each body casts f0, f1 and f2 to the
 * values it captured, and casts p1 and p2 to the call's own arguments: in most cases p1 is the
 * composer, but in cases 1 and 7 it is a Float. Cases 0, 3, 8 and 10 read p2 as changed flags and
 * may skip their body, while the others call straight into a composable with fixed flags. Any
 * classId outside 0 to 10 falls to the video surface branch, and a capture of the wrong type fails
 * at its cast with ClassCastException.
 */
package dev.bg.pelrevel.ui

import androidx.collection.`ObjectListKt$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.CardKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.text.input.`VisualTransformation$Companion$$ExternalSyntheticLambda0`
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.`NavHostKt$NavHost$29$1$1$1`
import androidx.paging.`HintHandler$$ExternalSyntheticLambda1`
import coil3.util.LifecyclesKt
import dev.bg.pelrevel.`AppKt$$ExternalSyntheticLambda8`
import dev.bg.pelrevel.ui.screens.image.ImageScreenKt
import dev.bg.pelrevel.ui.screens.post.PostScreenKt
import io.github.daldelin.composemediaplayer.VideoPlayerError
import io.github.daldelin.composemediaplayer.VideoPlayerState
import io.ktor.http.`URLParserKt$$ExternalSyntheticLambda0`
import kotlin.jvm.internal.Ref.FloatRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.channels.`BufferedChannel$$ExternalSyntheticLambda2`
import okhttp3.`Handshake$$ExternalSyntheticLambda0`

/**
 * Two-argument callback shared by several call sites; [classId] selects which body runs
 * and [f0], [f1] and [f2] hold the values each body captured.
 */
class NavigationLambda(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    // The fourth argument is not used; the last one selects the body.
    constructor(f0: Any?, f1: Any?, f2: Function<*>?, ignored: Int, classId: Int) : this(f0, f1, f2, classId)

    /**
     * The result is always Unit. How p1 and p2 are read depends on the branch, so a caller must
     * pass the argument types that its classId expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Empty is what rememberedValue returns for a slot that holds nothing yet, so comparing
        // against it tells a first composition apart from a recomposition.
        val empty = Composer.Companion.Empty
        when (classId) {
            0 -> {
                val snackbarHostState = f0 as SnackbarHostState
                val navController = f1 as NavHostController
                val scaffoldInfo = f2 as ScaffoldInfo
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The body runs only when shouldExecute agrees, given bit 0 of changed and whether
                // its low two bits differ from 2. For example, changed = 2 gives 0 and false,
                // while changed = 3 gives 1 and true. When the body does not run, skipToGroupEnd
                // keeps what the last composition emitted.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The Scaffold fills the whole screen. Its snackbar slot is built around
                    // snackbarHostState and its content slot around navController and
                    // scaffoldInfo, and each slot is wrapped by rememberComposableLambda under a
                    // fixed key.
                    CardKt.Scaffold_TvnljyQ(
                        SizeKt.FillWholeMaxSize, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            954197296,
                            `HintHandler$$ExternalSyntheticLambda1`(28, snackbarHostState), composer
                        ), null, 0, 0L, 0L, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1906584889,
                            `NavigationKt$$ExternalSyntheticLambda6`(0, navController, scaffoldInfo), composer
                        ), composer,
                        805309446, 502
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // The caller shares scrollConsumed through a FloatRef, so the amount added at the
                // end is visible to it after this callback returns.
                val scrollConsumed = f0 as FloatRef
                val scrollingLogic = f1 as ScrollingLogic
                val nestedScrollScope = f2 as `ScrollingLogic$nestedScrollScope$1`
                val offsetAvailable = p1 as Float
                // Only the part not yet recorded is offered. With offsetAvailable 10 and
                // scrollConsumed 4, the value 6 is passed through reverseIfNeeded and then turned
                // into an Offset by this logic.
                val offset = scrollingLogic.toOffset_tuRUvjQ(
                    scrollingLogic.reverseIfNeeded(offsetAvailable - scrollConsumed.element)
                )
                // The scroll itself is performed by the outer ScrollingLogic inside its own
                // outerStateScope, not by scrollingLogic.
                val outerLogic = nestedScrollScope.`this$0`
                val reversed = scrollingLogic.reverseIfNeeded(
                    scrollingLogic.toFloat_k_4lQ0M(
                        outerLogic.performScroll_3eAAhYA(outerLogic.outerStateScope, offset, 1)
                    )
                )
                // The returned Offset is turned back into a float and passed through
                // reverseIfNeeded again, matching the adjustment made on the way in, before it is
                // added to the running total.
                scrollConsumed.element += reversed
            }

            2 -> {
                val modifier = f0 as Modifier
                val textFieldSelectionState = f1 as TextFieldSelectionManager
                val value = f2 as ComposableLambdaImpl
                val composer = p1 as GapComposer
                // p2 is ignored here. A fixed value goes through updateChangedFlags instead, so
                // this branch never skips on its own.
                BasicTextKt.CoreTextFieldRootBox(
                    modifier, textFieldSelectionState, value, composer,
                    Updater.updateChangedFlags(385)
                )
            }

            3 -> {
                val modifier = f0 as Modifier
                val intOffset = f1 as MutableState<*>
                val content = f2 as ComposableLambdaImpl
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The positioning callback is built only on the first composition and captures
                    // intOffset. No key is checked, so later calls reuse that first instance.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === empty) {
                        onPositioned = `AppKt$$ExternalSyntheticLambda8`(intOffset, 5)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val positionedModifier =
                        RulerKt.onGloballyPositioned(modifier, onPositioned as Function1<Any?, Unit>)
                    // Content inside this node is measured with a top-start Box policy.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, positionedModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode has to come before createNode or useNode, and a node must
                    // be current before the Updater calls below write its measure policy, locals,
                    // key hash and modifier. inserting is true only for a new group, so a node is
                    // created then and reused otherwise.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    `ObjectListKt$$ExternalSyntheticOutline0`.m(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // BadgedBox receives the three captured values in order. Like cases 2, 5, 6, 9 and the
            // last branch, this one ignores p2.
            4 -> {
                CardKt.BadgedBox(
                    f0 as ComposableLambdaImpl,
                    f1 as Modifier,
                    f2 as ComposableLambdaImpl,
                    p1 as GapComposer,
                    Updater.updateChangedFlags(391),
                )
            }

            5 -> {
                // The SnackbarHost is driven by the captured host state, modifier and snackbar
                // lambda, and its flags are fixed at 1 before updateChangedFlags.
                CardKt.SnackbarHost(
                    f0 as SnackbarHostState,
                    f1 as Modifier,
                    f2 as Function3<Any?, Any?, Any?, Unit>,
                    p1 as GapComposer,
                    Updater.updateChangedFlags(1),
                )
            }

            6 -> {
                val navBackStackEntry = f0 as NavBackStackEntry
                val saveableStateHolder = f1 as SaveableStateHolder
                val composeState = f2 as ComposableLambdaImpl
                // LocalOwnersProvider receives the back-stack entry, the saveable state holder and
                // the content lambda, in that order.
                LifecyclesKt.LocalOwnersProvider(
                    navBackStackEntry,
                    saveableStateHolder,
                    composeState,
                    p1 as GapComposer,
                    Updater.updateChangedFlags(385),
                )
            }

            7 -> {
                val scope = f0 as CoroutineScope
                val seekState = f1 as SeekableTransitionState<*>
                val previous = f2 as NavBackStackEntry
                val value = p1 as Float
                // Each call launches a fresh coroutine in scope with the Float p1, the seekable
                // state and the previous entry. The returned Job is not kept, so this code never
                // cancels an earlier launch when a later one starts, and p2 is unused.
                JobKt.`launch$default`(
                    scope, null, null, `NavHostKt$NavHost$29$1$1$1`(
                        value,
                        seekState,
                        previous,
                        null
                    ), 3
                )
            }

            8 -> {
                val pictureLink = f0 as String
                val onNavigate = f1 as Function0<*>
                val uriHandler = f2 as AndroidUriHandler
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The Card spans the full width, wraps its height and has 16 padding and 16
                    // rounded corners. Its content lambda captures pictureLink, onNavigate and
                    // uriHandler.
                    CardKt.Card(
                        OffsetKt.padding_3ABfNKs(SizeKt.`wrapContentHeight$default`(SizeKt.FillWholeMaxWidth), 16.0f),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f), null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1689547163,
                            `BufferedChannel$$ExternalSyntheticLambda2`(
                                pictureLink,
                                onNavigate,
                                uriHandler,
                                2
                            ), composer
                        ),
                        composer, 196614, 28
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                // NavigateButton receives the painter, alignment and click action as captured,
                // with fixed flags.
                ImageScreenKt.NavigateButton(
                    f0 as Painter,
                    f1 as BiasAlignment,
                    f2 as Function0<Unit>,
                    p1 as GapComposer,
                    Updater.updateChangedFlags(455),
                )
            }

            10 -> {
                // isFollowing may be null. A null value disables the follow button below and is
                // also handed to that button's icon lambda.
                val isFollowing = f0 as Boolean?
                val onClickFollow = f1 as Function0<*>
                val onClickChat = f2 as Function0<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Children are placed in a row with 4 spacing between them and aligned to the
                    // top.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        `Arrangement$SpacedAligned`(
                            4.0f, true,
                            `VisualTransformation$Companion$$ExternalSyntheticLambda0`(4)
                        ),
                        Alignment.Companion.Top, composer, 6
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val companion = Modifier.Companion
                    val materialized = AbsoluteAlignment.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The node opened here is closed by composer.end(true) at the bottom of this
                    // branch, so the two calls must stay paired.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // For example, isFollowing = false still enables the button, since only null
                    // disables it.
                    val canFollow = isFollowing != null
                    val buttonModifier = SizeKt.size_3ABfNKs(companion, 20.0f)
                    // The follow wrapper is rebuilt on the first composition or whenever
                    // composer.changed reports a different onClickFollow, so the button does not
                    // keep an outdated handler.
                    val followChanged = composer.changed(onClickFollow)
                    var onFollow = composer.rememberedValue()
                    if (followChanged || onFollow === empty) {
                        onFollow = `Handshake$$ExternalSyntheticLambda0`(11, onClickFollow)
                        composer.updateRememberedValue(onFollow)
                    }
                    CardKt.IconButton(
                        onFollow as Function0<Unit>, buttonModifier, canFollow, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1479498049,
                            `URLParserKt$$ExternalSyntheticLambda0`(8, isFollowing), composer
                        ), composer, 1572912, 56
                    )
                    // The chat wrapper follows the same rule, keyed on onClickChat.
                    val chatChanged = composer.changed(onClickChat)
                    var onChat = composer.rememberedValue()
                    if (chatChanged || onChat === empty) {
                        onChat = `Handshake$$ExternalSyntheticLambda0`(12, onClickChat)
                        composer.updateRememberedValue(onChat)
                    }
                    // The chat button gets a fixed icon lambda from PostScreenKt, and its enabled
                    // argument is false.
                    CardKt.IconButton(
                        onChat as Function0<Unit>, SizeKt.size_3ABfNKs(companion, 20.0f), false, null, null,
                        PostScreenKt.`lambda$2045682424`, composer, 1572912, 60
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Every classId not matched above lands here. An unexpected id therefore reaches
                // VideoPlayerSurface, and it fails at these casts if the captured values have
                // other types.
                val videoPlayerState = f0 as VideoPlayerState
                val modifier = f1 as Modifier
                val imageComposable = f2 as ComposableLambdaImpl
                VideoPlayerError.VideoPlayerSurface(
                    videoPlayerState,
                    modifier,
                    imageComposable,
                    p1 as GapComposer,
                    Updater.updateChangedFlags(3457),
                )
            }
        }
        // Every branch ends here, and the results of the composable calls and of launch are
        // discarded.
        return Unit
    }
}
