/*
 * Implements one three-argument function object whose behaviour is picked by lambdaId, with two
 * captured values and three call arguments cast to whatever the chosen branch expects. Most
 * branches are composable bodies: they receive a GapComposer as the second argument and change
 * flags as the third, and keep their state in composer slots rather than in this object. The other
 * branches compute a pager snap target, build press-gesture or animated-position modifiers, apply
 * a typeface span, append route arguments, or report an undelivered element. Ids 0 through 11 each
 * select a branch, and any other id falls to the default.
 */
package dev.bg.pelrevel.ui

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.`SelectionManager$$ExternalSyntheticLambda8`
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.`VisualTransformation$Companion$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.`DataStoreImpl$data$1`
import androidx.emoji2.text.EmojiProcessor
import androidx.navigation.CollectionNavType
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda8`
import androidx.navigation.internal.`NavControllerImpl$$ExternalSyntheticLambda2`
import androidx.navigation.serialization.RouteBuilder
import androidx.paging.compose.LazyPagingItems
import coil3.compose.AsyncImageKt
import coil3.decode.`DecodeUtils$$ExternalSyntheticBUOutline0`
import coil3.util.BitmapsKt
import coil3.util.LifecyclesKt
import dev.bg.pelrevel.InstanceInfoState
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.ui.components.VideoKt
import dev.bg.pelrevel.ui.components.VideoKtExternalSyntheticLambda2
import dev.bg.pelrevel.ui.components.buttons.BackButtonKt
import dev.bg.pelrevel.ui.components.post.PostCardKt
import dev.bg.pelrevel.ui.screens.feed.FeedScreenKtExternalSyntheticLambda7
import dev.bg.pelrevel.util.ktx.LayoutType
import io.ktor.client.`HttpClient$$ExternalSyntheticLambda1`
import io.ktor.client.call.UtilsKt
import io.ktor.util.`ByteChannelsKt$$ExternalSyntheticLambda0`
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.InlineList
import kotlinx.serialization.KSerializer
import okhttp3.Dispatcher
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ImageResourcesKt
import org.jetbrains.compose.resources.StringResource
import pelrevel.shared.generated.resources.Drawable0_commonMainKt
import pelrevel.shared.generated.resources.String0_commonMainKt

/** Shared body of several three-argument lambdas; [lambdaId] selects which one runs. */
class NavigationKtExternalSyntheticLambda6(
    @JvmField val lambdaId: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts each argument to the type the selected branch needs, so a caller passing values that
     * do not match lambdaId fails with a ClassCastException. Composable branches return Unit.
     * Branch 2 returns a Float, and branches 3 and 4 return a Modifier.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Base modifier that branches 3 and 8 build on.
        val modifier: Modifier = Modifier.Companion
        // The composer returns this value from rememberedValue for a slot that has not been
        // filled. Each remember block below compares against it by identity, so its value is
        // created only on first composition and reused afterwards.
        val empty = Composer.Empty
        val unit = Unit
        return when (lambdaId) {
            0 -> {
                val navHostController = firstCaptured as NavHostController
                val info = secondCaptured as ScaffoldInfo
                val padding = first as PaddingValues
                val composer = second as GapComposer
                val intValue = third as Int
                // Runs the body only when the composer says it must. Otherwise skipToGroupEnd
                // keeps the previous output, and branches 1, 7, 8, 9, 10 and 11 follow the same
                // pattern.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Start on the home tab when set up, falling back to search, else on the setup screen
                    val route: Any = if (info.isSetup) {
                        // The found entry's route is Home by construction, so the start route is
                        // either Home or Search. If navRoutes has no Home entry, entry is null and
                        // Search is used.
                        val entry = info.navRoutes.firstOrNull { it.route == Route.BottomNavRoute.Home }
                        entry?.route ?: Route.BottomNavRoute.Search
                    } else {
                        Route.Setup
                    }
                    // Fills the whole screen, then pads for system bars, waterfall and display
                    // cutout insets in that order, so the hosted screens stay clear of all three.
                    val insetsModifier = OffsetKt.windowInsetsPadding(OffsetKt.windowInsetsPadding(OffsetKt.windowInsetsPadding(SizeKt.FillWholeMaxSize, OffsetKt.systemBarsLambda), OffsetKt.waterfallLambda), OffsetKt.displayCutoutLambda)
                    // The NavHost builder is created once and kept in a composer slot, so each
                    // recomposition hands NavHost the same function instance instead of a new one.
                    var builder = composer.rememberedValue()
                    if (builder === empty) {
                        builder = `HttpClient$$ExternalSyntheticLambda1`(11)
                        composer.updateRememberedValue(builder)
                    }
                    BitmapsKt.NavHost(navHostController, route, insetsModifier, null, null, null, null, null, null, builder as Function1<Any?, Any?>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            1 -> {
                val contextMenu = firstCaptured as Function1<Any?, Any?>
                val colors = secondCaptured as ContextMenuColors
                val composer2 = second as GapComposer
                val value = third as Int
                if (composer2.shouldExecute(value and 1, (value and 0x11) != 16)) {
                    // The scope is remembered, so the same ContextMenuScope object survives
                    // recomposition.
                    var remembered = composer2.rememberedValue()
                    if (remembered === empty) {
                        remembered = ContextMenuScope()
                        composer2.updateRememberedValue(remembered)
                    }
                    val contextMenuScope = remembered as ContextMenuScope
                    // Removes the items collected in the previous pass before the caller's builder
                    // adds them again. Without this, the remembered scope would keep appending
                    // duplicates on every recomposition.
                    contextMenuScope.composables.clear()
                    contextMenu.invoke(contextMenuScope)
                    contextMenuScope.`Content$foundation`(colors, composer2, 0)
                } else {
                    composer2.skipToGroupEnd()
                }
                unit
            }
            2 -> {
                // Picks the snap target of a pager fling between the lower and upper bound
                val pagerState = firstCaptured as PagerState
                val layoutDirection = secondCaptured as LayoutDirection
                val velocity = first as Float
                // The bounds are the snap candidates offered by the caller, and the result is
                // always one of them. The fallback of 0 is never reached because flingDirection is
                // only ever 0, 1 or 2.
                val lowerBound = second as Float
                val upperBound = third as Float
                // The direction comes from the pager state and the fling velocity. For a
                // horizontal pager in a non-LTR layout it is inverted, so the result is mirrored
                // for right-to-left layouts.
                var scrollingForward = LifecyclesKt.isScrollingForward(pagerState, velocity)
                if (pagerState.layoutInfo.orientation != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    scrollingForward = !scrollingForward
                }
                val pageSize = pagerState.layoutInfo.pageSize
                // A zero page size would divide by zero, so the fraction falls back to 0. Example:
                // pageSize 1000 and a drag delta of 1700 give 1.7.
                val offsetFraction = if (pageSize == 0) {
                    0.0f
                } else {
                    LifecyclesKt.dragGestureDelta(pagerState) / pageSize
                }
                // toInt truncates toward zero, so 1.7 leaves 0.7 and -1.3 leaves -0.3. That is why
                // the checks below compare absolute values.
                val fractionalPart = offsetFraction - offsetFraction.toInt()
                val density = pagerState.density
                var flingDirection = 0
                // Velocities whose magnitude is below 400 dp converted to pixels count as no fling
                // (0). Faster ones become 1 when positive and 2 when negative.
                if (!(Math.abs(velocity) < density.toPx_0680j_4(400.0f))) {
                    flingDirection = if (velocity > 0.0f) 1 else 2
                }
                val target = when (flingDirection) {
                    // Without a fling, a fractional part beyond half a page snaps by direction.
                    // For example, 0.7 while scrolling forward gives upperBound, and 0.7 while not
                    // scrolling forward gives lowerBound.
                    0 -> if (Math.abs(fractionalPart) > 0.5f) {
                        if (!scrollingForward) lowerBound else upperBound
                    } else {
                        // The threshold is the smaller of 56 dp and half a page, as a fraction of
                        // page size. At density 2 and pageSize 1000, 56 dp is 112 px, giving
                        // 0.112. An offset fraction of 0.3 then lets scrollingForward decide,
                        // returning lowerBound when it is true. A fraction of 0.05 instead picks
                        // the bound with the smaller magnitude, with ties going to upperBound.
                        val threshold = Math.abs(Math.min(pagerState.density.toPx_0680j_4(56.0f), pagerState.`getPageSize$foundation`() / 2.0f) / pagerState.`getPageSize$foundation`())
                        if (if (Math.abs(offsetFraction) >= threshold) scrollingForward else Math.abs(lowerBound) < Math.abs(upperBound)) {
                            lowerBound
                        } else {
                            upperBound
                        }
                    }
                    // A fast fling ignores the current offset entirely: positive velocity always
                    // targets upperBound and negative velocity lowerBound.
                    1 -> upperBound
                    2 -> lowerBound
                    else -> 0.0f
                }
                target
            }
            3 -> {
                val onPress = firstCaptured as `NavControllerImpl$$ExternalSyntheticLambda2`
                val interactionSource = secondCaptured as MutableInteractionSourceImpl
                val composer3 = second as GapComposer
                // This replace group brackets all the remembered values of this modifier, and the
                // end(false) below must close it. The rememberedValue calls inside must keep their
                // order because slots are matched by position.
                composer3.startReplaceGroup(-102778667)
                var rememberedScope = composer3.rememberedValue()
                if (rememberedScope === empty) {
                    // The scope belongs to the composition, so coroutines the pointer handler
                    // launches in it are cancelled when this leaves composition.
                    rememberedScope = Updater.createCompositionCoroutineScope(composer3)
                    composer3.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope
                var rememberedPress = composer3.rememberedValue()
                if (rememberedPress === empty) {
                    // Holds the current press interaction and starts as null.
                    rememberedPress = Updater.`mutableStateOf$default`(null)
                    composer3.updateRememberedValue(rememberedPress)
                }
                val pressInteraction = rememberedPress as MutableState<*>
                // Wrapping onPress in updated state lets the existing handler call the latest
                // callback, so a new callback alone does not force a new handler.
                val currentOnPress = Updater.rememberUpdatedState(onPress, composer3)
                val changed = composer3.changed(interactionSource)
                var disposeEffect = composer3.rememberedValue()
                // The dispose callback is rebuilt when interactionSource changes. DisposableEffect
                // is keyed on the same source, so switching sources disposes the old effect and
                // registers the new callback.
                if (changed || disposeEffect === empty) {
                    disposeEffect = `ByteChannelsKt$$ExternalSyntheticLambda0`(1, pressInteraction, interactionSource)
                    composer3.updateRememberedValue(disposeEffect)
                }
                Updater.DisposableEffect(interactionSource, disposeEffect as Function1<Any?, Any?>, composer3)
                // Uses a non-short-circuiting or, so every changed check runs and consumes its
                // slot on each pass. The handler is recreated if the scope, the source or the
                // updated-state holder changes.
                val inputsChanged = composer3.changedInstance(coroutineScope) or composer3.changed(interactionSource) or composer3.changed(currentOnPress)
                var pointerHandler = composer3.rememberedValue()
                if (inputsChanged || pointerHandler === empty) {
                    pointerHandler = `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`(coroutineScope, pressInteraction, interactionSource, currentOnPress)
                    composer3.updateRememberedValue(pointerHandler)
                }
                // The pointer input is keyed on interactionSource, so the gesture handling
                // restarts when the source changes.
                val composed = SuspendingPointerInputFilterKt.pointerInput(modifier, interactionSource, pointerHandler as PointerInputEventHandler)
                composer3.end(false)
                composed
            }
            4 -> {
                val function0 = firstCaptured as Function0<Any?>
                val function1 = secondCaptured as Function1<Any?, Any?>
                val composer4 = second as GapComposer
                composer4.startReplaceGroup(759876635)
                var rememberedTarget = composer4.rememberedValue()
                if (rememberedTarget === empty) {
                    // The derived state recomputes the target only when state read inside
                    // function0 changes. Readers are notified only when the result differs.
                    rememberedTarget = Updater.derivedStateOf(function0)
                    composer4.updateRememberedValue(rememberedTarget)
                }
                val targetState = rememberedTarget as State<*>
                var rememberedAnimatable = composer4.rememberedValue()
                if (rememberedAnimatable === empty) {
                    // The Animatable starts at the target's current offset, so nothing moves until
                    // the target changes. Its converter and displacement threshold come from
                    // SelectionMagnifierKt.
                    val packedValue = (targetState.value as Offset).packedValue
                    val offset = Offset(packedValue)
                    val converter = SelectionMagnifierKt.UnspecifiedSafeOffsetVectorConverter
                    val threshold = SelectionMagnifierKt.OffsetDisplacementThreshold
                    rememberedAnimatable = Animatable(offset, converter, Offset(threshold), 8)
                    composer4.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as Animatable<*, *>
                val changedInstance = composer4.changedInstance(animatable)
                var animation = composer4.rememberedValue()
                // The animation job reads targetState and drives animatable. It is rebuilt when a
                // different animatable instance is remembered.
                if (changedInstance || animation === empty) {
                    animation = `DataStoreImpl$data$1`(targetState, animatable, null, 15)
                    composer4.updateRememberedValue(animation)
                }
                // Keyed on Unit, the effect starts once when this enters composition and runs
                // until it leaves.
                Updater.LaunchedEffect(composer4, unit, animation as Function2<Any?, Any?, Any?>)
                val internalState = animatable.internalState
                val changed = composer4.changed(internalState)
                var positionProvider = composer4.rememberedValue()
                if (changed || positionProvider === empty) {
                    // Passing the internal state inside a function lets function1 read the current
                    // animated offset each time it is called, rather than the value at this
                    // composition.
                    positionProvider = `NavHostKt$$ExternalSyntheticLambda8`(internalState, 1)
                    composer4.updateRememberedValue(positionProvider)
                }
                val animatedModifier = function1.invoke(positionProvider as Function0<*>) as Modifier
                composer4.end(false)
                animatedModifier
            }
            5 -> {
                val spannable = firstCaptured as Spannable
                val resolverLambda = secondCaptured as `SelectionManager$$ExternalSyntheticLambda8`
                val style = first as SpanStyle
                val start = second as Int
                val end = third as Int
                val fontFamily = style.fontFamily
                val fontWeight = style.fontWeight
                // Missing style fields fall back before resolution: weight to Normal, style value
                // to 0, and synthesis value to 65535.
                val weight = fontWeight ?: FontWeight.Normal
                val fontStyle = style.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val fontSynthesis = style.fontSynthesis
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.value else 65535
                val intrinsics = resolverLambda.`f$0` as AndroidParagraphIntrinsics
                // Resolves through the paragraph's FontFamilyResolverImpl. The result is either
                // immutable or one whose typeface can still change.
                val resolved = (intrinsics.fontFamilyResolver as FontFamilyResolverImpl).resolve_DPcqOEQ(fontFamily, weight, styleValue, synthesisValue)
                val typeface: Typeface
                if (resolved !is TypefaceResult.Immutable) {
                    // Track the still-loading typeface so the paragraph notices when it changes
                    val resolvedTypefaces = intrinsics.resolvedTypefaces
                    // The tracker wraps the new result together with the previous
                    // resolvedTypefaces value, so several spans chain onto one another instead of
                    // replacing earlier entries.
                    val tracker = EmojiProcessor(resolved, resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracker
                    typeface = tracker.mGlyphChecker as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                // setSpan treats end as exclusive, so the span covers characters from start up to,
                // but not including, end.
                spannable.setSpan(TypefaceSpan(0, typeface), start, end, 33)
                unit
            }
            6 -> {
                val map = firstCaptured as Map<*, *>
                val dispatcher = secondCaptured as Dispatcher
                val index = first as Int
                val argName = second as String
                val navType = third as NavType<*>
                val list = map[argName] as List<*>
                // PATH is chosen only when navType is not a collection and the element at index is
                // required in the serializer's descriptor. Collections and optional elements go to
                // QUERY.
                val paramType = if (navType !is CollectionNavType<*> && !(dispatcher.executorServiceOrNull as KSerializer<*>).descriptor.isElementOptional(index)) {
                    RouteBuilder.ParamType.PATH
                } else {
                    RouteBuilder.ParamType.QUERY
                }
                val ordinal = paramType.ordinal
                // Ordinal 0 is handled as a single path segment and ordinal 1 as query entries.
                // Any other ordinal calls DecodeUtils…m() and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        `DecodeUtils$$ExternalSyntheticBUOutline0`.m()
                        return null
                    }
                    val iterator = list.iterator()
                    // Each value becomes its own query entry under argName, so a list of three
                    // strings adds three entries and an empty list adds none.
                    while (iterator.hasNext()) {
                        dispatcher.addQuery(argName, iterator.next() as String)
                    }
                } else {
                    // A path segment takes exactly one value. A list of two, for example, makes
                    // the message report 2 and throws IllegalArgumentException before anything is
                    // appended.
                    if (list.size != 1) {
                        val messageBuilder = StringBuilder()
                        messageBuilder.append("Expected one value for argument ")
                        messageBuilder.append(argName)
                        messageBuilder.append(", found ")
                        messageBuilder.append(list.size)
                        messageBuilder.append("values instead.")
                        throw IllegalArgumentException(messageBuilder.toString())
                    }
                    val pathValue = list.first() as String
                    // Appends a slash and the value to the string held in runningAsyncCalls, so a
                    // path p and value v become p/v.
                    dispatcher.runningAsyncCalls = (dispatcher.runningAsyncCalls as String) + "/" + pathValue
                }
                unit
            }
            7 -> {
                val layoutType = firstCaptured as LayoutType
                val content = secondCaptured as ComposableLambdaImpl
                val constraintsScope = first as BoxWithConstraintsScopeImpl
                val composer5 = second as GapComposer
                var changedFlags = third as Int
                // When the caller left the change bits for the scope unset, they are derived here
                // by asking the composer whether constraintsScope changed, so the skip check below
                // can see that change.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (!composer5.changed(constraintsScope)) 2 else 4)
                }
                if (composer5.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    var horizontalPadding = 0.0f
                    if (layoutType == LayoutType.Wide) {
                        // Wide layouts pad each side by 15% of the available width
                        val density = constraintsScope.density
                        val constraints = constraintsScope.constraints
                        // Example: a bounded max width of 1080 px at density 2.625 is about 411
                        // dp, giving about 62 dp of padding. An unbounded width makes the padding
                        // infinite, and non-wide layouts keep 0.
                        horizontalPadding = (if (Constraints.getHasBoundedWidth_impl(constraints)) {
                            density.toDp_u2uoSUM(Constraints.getMaxWidth_impl(constraints))
                        } else {
                            Float.POSITIVE_INFINITY
                        }) * 0.15f
                    }
                    // The computed padding reaches content as PaddingValues, and content lays
                    // itself out with it.
                    content.invoke(OffsetKt.`PaddingValues_YgX7TsA$default`(2, horizontalPadding), composer5, 0)
                } else {
                    composer5.skipToGroupEnd()
                }
                unit
            }
            8 -> {
                val post = firstCaptured as Post
                val instanceInfoState = secondCaptured as InstanceInfoState
                val composer6 = second as GapComposer
                val flags = third as Int
                if (composer6.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val alignment = `VisualTransformation$Companion$$ExternalSyntheticLambda0`(4)
                    // Lays out a column with 4 dp between children, aligned to the start.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(4.0f, true, alignment), Alignment.Companion.Start, composer6, 6)
                    val hashCode = composer6.compositeKeyHashCode.hashCode()
                    val localMap = composer6.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer6, fillWidth)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emits the column's layout node: a new node is created while the composer is
                    // inserting, otherwise the existing node is reused. The setters then push the
                    // measure policy, composition locals, key hash and modifier onto it, and the
                    // end(true) near the end of this branch closes the node.
                    composer6.startReusableNode()
                    if (composer6.inserting) {
                        composer6.createNode(constructor)
                    } else {
                        composer6.useNode()
                    }
                    Updater.set_impl(composer6, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer6, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer6, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer6, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer6, materialized, ComposeUiNode.Companion.SetModifier)
                    val externalThumb = post.externalThumb
                    // Each optional field opens a replace group whose key differs between the null
                    // and present cases. Switching a field between null and non-null therefore
                    // replaces that part of the slot table instead of reusing it.
                    if (externalThumb == null) {
                        composer6.startReplaceGroup(-848234736)
                        composer6.end(false)
                    } else {
                        composer6.startReplaceGroup(-848234735)
                        // The thumbnail URL is the instance's fqdn with externalThumb appended
                        // as-is. The image spans the full width and is 196 dp tall.
                        AsyncImageKt.AsyncImage_10Xjiaw(instanceInfoState.fqdn + externalThumb, SizeKt.height_3ABfNKs(fillWidth, 196.0f), composer6, 1573296, 1976)
                        composer6.end(false)
                    }
                    val externalTitle = post.externalTitle
                    if (externalTitle == null) {
                        composer6.startReplaceGroup(-847793916)
                        composer6.end(false)
                    } else {
                        composer6.startReplaceGroup(-847793915)
                        val weight = FontWeight.SemiBold
                        TextKt.Text_Nvy7gAk(externalTitle, VideoKt.horizontalPadding(), 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, composer6, 1572864, 0, 262076)
                        composer6.end(false)
                    }
                    val externalDescription = post.externalDescription
                    if (externalDescription == null) {
                        composer6.startReplaceGroup(-847519442)
                        composer6.end(false)
                    } else {
                        composer6.startReplaceGroup(-847519441)
                        TextKt.Text_Nvy7gAk(externalDescription, VideoKt.horizontalPadding(), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262140)
                        // The divider is drawn only together with a description, so a post without
                        // one shows no divider.
                        CardKt.HorizontalDivider_9IZ8Weo(VideoKt.horizontalPadding(), 0.0f, 0L, composer6, 0, 6)
                        composer6.end(false)
                    }
                    val externalUri = post.externalUri
                    // The URI line is always shown, in the colour scheme's onSurface colour with
                    // alpha 0.4.
                    val uriColor = Color.`copy_wmQWz5c$default`(0.4f, (composer6.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface)
                    TextKt.Text_Nvy7gAk(externalUri, VideoKt.horizontalPadding(), uriColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer6, 0, 24960, 241656)
                    OffsetKt.Spacer(composer6, SizeKt.height_3ABfNKs(modifier, 4.0f))
                    // end(true) closes the node opened by startReusableNode above.
                    composer6.end(true)
                } else {
                    composer6.skipToGroupEnd()
                }
                unit
            }
            9 -> {
                val message = firstCaptured as String?
                val onRetry = secondCaptured as Function0<*>
                val composer7 = second as GapComposer
                val flags = third as Int
                if (composer7.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val alignment = `VisualTransformation$Companion$$ExternalSyntheticLambda0`(4)
                    // Centres children horizontally with 16 dp between them.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(16.0f, true, alignment), Alignment.Companion.CenterHorizontally, composer7, 54)
                    val hashCode = composer7.compositeKeyHashCode.hashCode()
                    val localMap = composer7.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer7, fillWidth)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer7.startReusableNode()
                    if (composer7.inserting) {
                        composer7.createNode(constructor)
                    } else {
                        composer7.useNode()
                    }
                    Updater.set_impl(composer7, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer7, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer7, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer7, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer7, materialized, ComposeUiNode.Companion.SetModifier)
                    // The failure heading is always shown. The captured message follows it only
                    // when it is non-null.
                    TextKt.Text_Nvy7gAk(UtilsKt.stringResource(String0_commonMainKt.`failed_to_load$delegate`.value as StringResource, composer7, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142)
                    if (message != null) {
                        composer7.startReplaceGroup(-844016537)
                        TextKt.Text_Nvy7gAk(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142)
                        composer7.end(false)
                    } else {
                        composer7.startReplaceGroup(-843980980)
                        composer7.end(false)
                    }
                    composer7.startReplaceGroup(-843944338)
                    // The retry button shows the refresh icon and the try-again label, and onRetry
                    // is handed to it. Its replace group is closed by the next end(false).
                    BackButtonKt.IconTextButton(
                        ImageResourcesKt.painterResource(Drawable0_commonMainKt.`baseline_refresh_24$delegate`.value as DrawableResource, composer7),
                        UtilsKt.stringResource(String0_commonMainKt.`try_again$delegate`.value as StringResource, composer7, 0),
                        onRetry, null, false, null, null, null, null, composer7, 8, 4088
                    )
                    composer7.end(false)
                    // Closes the column node opened by startReusableNode.
                    composer7.end(true)
                } else {
                    composer7.skipToGroupEnd()
                }
                unit
            }
            10 -> {
                val lazyPagingItems = firstCaptured as LazyPagingItems<*>?
                val stringResource = secondCaptured as StringResource
                val composer8 = second as GapComposer
                val flags = third as Int
                if (composer8.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Null paging items, and states that are still loading, have an error or hold
                    // items, all fall through to the empty replace group below, so nothing is
                    // drawn.
                    if (lazyPagingItems != null) {
                        val loadState = lazyPagingItems.loadState
                        // Show the empty message only once loading finished without error and nothing came back
                        if (loadState != null && loadState.isIdle && !lazyPagingItems.loadState.hasError && lazyPagingItems.itemCount == 0) {
                            composer8.startReplaceGroup(-1282934102)
                            TextKt.Text_Nvy7gAk(UtilsKt.stringResource(stringResource, composer8, 0), OffsetKt.`padding_qDBjuR0$default`(SizeKt.FillWholeMaxWidth, 0.0f, 12.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, composer8, 48, 0, 261116)
                            composer8.end(false)
                            // Returns early so the empty group below is not opened. The message's
                            // replace group has already been closed at this point.
                            return unit
                        }
                    }
                    composer8.startReplaceGroup(-1282723643)
                    composer8.end(false)
                } else {
                    composer8.skipToGroupEnd()
                }
                unit
            }
            11 -> {
                val lazyPagingItems2 = firstCaptured as LazyPagingItems<*>
                val mutableState = secondCaptured as MutableState<*>
                val paddingValues = first as PaddingValues
                val composer9 = second as GapComposer
                var flags = third as Int
                if ((flags and 6) == 0) {
                    // When the caller left the change bits for paddingValues unset, they are
                    // filled in here, so new padding forces the body to recompose.
                    flags = flags or (if (composer9.changed(paddingValues)) 4 else 2)
                }
                if (composer9.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val changedInstance = composer9.changedInstance(lazyPagingItems2)
                    var listContent = composer9.rememberedValue()
                    // The list content is rebuilt when the paging items instance changes. It
                    // shares mutableState with the dialog below.
                    if (changedInstance || listContent === empty) {
                        listContent = FeedScreenKtExternalSyntheticLambda7(lazyPagingItems2, mutableState, 1)
                        composer9.updateRememberedValue(listContent)
                    }
                    // Only the paddingValues bits of flags are passed to the column.
                    VideoKt.AdaptiveLazyColumn_DzVHIIc(paddingValues, 0.0f, null, listContent as Function1<Any?, Any?>, composer9, flags and 0xe, 6)
                    // Reading the state here subscribes this body to it, so setting a new URI
                    // recomposes this body and updates the dialog.
                    val uri = mutableState.value as String?
                    var onDismiss = composer9.rememberedValue()
                    if (onDismiss === empty) {
                        // The dismiss callback is created once and reused on later compositions.
                        // It captures the mutableState seen at first composition.
                        onDismiss = VideoKtExternalSyntheticLambda2(mutableState, 15)
                        composer9.updateRememberedValue(onDismiss)
                    }
                    PostCardKt.UriDialog(uri, onDismiss as Function0<*>, composer9, 48)
                } else {
                    composer9.skipToGroupEnd()
                }
                unit
            }
            else -> {
                // Any lambdaId outside 0 to 11 lands here. It hands secondCaptured, as the
                // undelivered element, to the captured callback together with the coroutine
                // context taken from the third argument.
                val onUndeliveredElement = firstCaptured as Function1<Any?, Any?>
                val coroutineContext = third as CoroutineContext
                InlineList.callUndeliveredElement(onUndeliveredElement, secondCaptured, coroutineContext)
                unit
            }
        }
    }
}
