/*
 * Holds several composable bodies in one Function3 and picks one by classId on each invoke. Case 0
 * lays out a padded, scrollable column showing selectable monospace text, then a full-size box
 * that holds a row of two elevated assist chips; each chip's click handler is remembered per
 * composition. Case 1 checks a context-menu item's label and forwards it, always enabled, to a
 * shared item composable. Every other classId acts as a modifier factory. It remembers a cursor
 * animation state and, when a cursor should show, adds a drawing layer; otherwise it returns a
 * bare Modifier. The four captured values are untyped and cast per case, so each caller must pair
 * a classId with matching values.
 */
package dev.bg.pelrevel

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProviderKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.LazyWindowInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.`VisualTransformation$Companion$$ExternalSyntheticLambda0`
import dev.bg.pelrevel.ui.NavigationKtExternalSyntheticLambda7
import dev.bg.pelrevel.ui.components.post.ImagesKtExternalSyntheticLambda4
import io.ktor.client.engine.okhttp.`OkHttpEngine$1`
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class ExceptionActivityLambda4 : Function3<Any?, Any?, Any?, Any?> {
    // Selects which of the merged lambda bodies runs in invoke.
    val classId: Int
    /**
     * Captured values whose types depend on classId: for 0 a String, CoroutineScope, Clipboard and
     * activity result launcher; for 1 a label function, ContextMenuScope, content lambda and click
     * lambda; otherwise a SolidColor, LegacyTextFieldState, TextFieldValue and OffsetMapping.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(labelFunction: Function2<*, *, *>, scope: ContextMenuScope, contentLambda: Function3<*, *, *, *>, onClickLambda: Function0<*>) {
        // Fixes classId at 1, so these four values feed the context-menu branch.
        this.classId = 1
        this.first = labelFunction
        this.second = scope
        this.third = contentLambda
        this.fourth = onClickLambda
    }

    /**
     * Nothing checks that the values fit classId, so a mismatch only surfaces as a
     * ClassCastException inside invoke.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * p1 is the per-case input (padding, menu colours or incoming Modifier), p2 the composer and
     * p3 the changed-flags int, which the default branch never reads; cases 0 and 1 return Unit,
     * the default returns a Modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        // Sentinel that rememberedValue returns for a slot never written; each remember block
        // below compares against it by identity.
        val empty = Composer.Companion.Empty
        when (this.classId) {
            0 -> {
                val text = this.first as String
                val scope = this.second as CoroutineScope
                val clipboard = this.third as Clipboard
                val launcher = this.fourth as ManagedActivityResultLauncher<*, *>
                val values = p1 as PaddingValues
                var composer = p2 as GapComposer
                var int = p3 as Int
                // When bits 1–2 are clear the caller did not say whether the padding changed, so
                // the composer is asked: 4 marks it changed, 2 unchanged.
                if ((int and 6) == 0) {
                    int = int or if (composer.changed(values)) 4 else 2
                }
                // Bit 0 forces execution; otherwise the second argument is false only when the
                // masked bits equal 18, e.g. caller flags 16 plus an unchanged padding (2) give
                // 18, letting the composer skip the whole group.
                if (composer.shouldExecute(int and 1, (int and 0x13) != 18)) {
                    val fillWholeMaxSize: FillElement = SizeKt.FillWholeMaxSize
                    // Built inside out: fill the whole size, inset by the given padding, add 16
                    // horizontally and 32 at the bottom, then two scroll modifiers, each with its
                    // own remembered ScrollState.
                    val modifier: Modifier = ScrollKt.`scroll$default`(
                        ScrollKt.`scroll$default`(
                            OffsetKt.`padding_qDBjuR0$default`(
                                OffsetKt
                                    .`padding_VpY3zN4$default`(
                                        OffsetKt.padding(fillWholeMaxSize,
                                            values), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32.0f, 7
                            ), ScrollKt.rememberScrollState(composer), true
                        ),
                        ScrollKt.rememberScrollState(composer), false
                    )
                    var policy: MeasurePolicy = ColumnKt
                        .columnMeasurePolicy(
                            OffsetKt.Top,
                            Alignment.Companion.Start, composer, 0
                        )
                    // Each node emitted here follows the same order: read key hash and locals,
                    // materialize the modifier, start a reusable node, create or reuse it, then
                    // push policy, locals, key hash and modifier through Updater, and close it
                    // with end(true).
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    var map = composer.currentCompositionLocalScope()
                    var modifier1 = AbsoluteAlignment
                        .materializeModifier(composer, modifier)
                    val companion = ComposeUiNode.Companion
                    val const = companion.Constructor
                    composer.startReusableNode()
                    // inserting is true on first composition, so the node is created; on
                    // recomposition the existing node is reused and the setters only apply changed
                    // values.
                    if (composer.inserting) {
                        composer.createNode(const)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, policy, companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, map,
                        companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, columnKeyHash,
                        companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, modifier1,
                        companion.SetModifier
                    )
                    // Puts the monospace text inside a selection container so it can be selected;
                    // the content lambda is remembered under a fixed key and holds the captured
                    // text.
                    SimpleLayoutKt
                        .SelectionContainer(
                            null as Modifier?, Expect_jvmKt
                                .rememberComposableLambda
                                    (-540940798, ExceptionActivityLambda6(text),
                                    composer), composer, 48
                        )
                    // Closes the column node, so the box that follows is its sibling, not its
                    // child.
                    composer.end(true)
                    // The box's content is aligned at the bottom centre of the full-size box,
                    // which places the chip row at the bottom.
                    policy = BoxKt
                        .maybeCachedBoxMeasurePolicy(
                            Alignment.Companion.BottomCenter,
                            false
                        )
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    map = composer.currentCompositionLocalScope()
                    modifier1 = AbsoluteAlignment
                        .materializeModifier(composer, fillWholeMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(const)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, policy,
                        companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, map,
                        companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, boxKeyHash,
                        companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, modifier1,
                        companion.SetModifier
                    )
                    // Row modifier: full width, 16 horizontal and 4 vertical padding, filled with
                    // the theme background colour read from LocalColorScheme.
                    val modifier2: Modifier = OffsetKt
                        .padding_VpY3zN4(
                            SizeKt.FillWholeMaxWidth, 16.0f, 4.0f)
                    val provided: StaticProvidableCompositionLocal<*> =
                        ColorSchemeKt.LocalColorScheme
                    val localValue: Any? = composer.consume(provided)
                    val compose: Modifier = ScrollKt
                        .background_bw27NRU(
                            modifier2, (localValue as ColorScheme).background,
                            ColorKt.RectangleShape)
                    // Row children are spaced 8 apart and centred vertically.
                    policy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(
                            8.0f, true,
                            `VisualTransformation$Companion$$ExternalSyntheticLambda0`(4)
                        ), Alignment.Companion.CenterVertically,
                        composer, 54
                    )
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    var scope1: PersistentCompositionLocalHashMap =
                        composer.currentCompositionLocalScope()
                    var compose1 = AbsoluteAlignment
                        .materializeModifier(composer, compose)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(const)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(
                        composer, policy,
                        companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer, scope1,
                        companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        composer, rowKeyHash,
                        companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer, companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        composer, compose1,
                        companion.SetModifier
                    )
                    val size = AssistChipDefaults.Height
                    val onSurfaceVariant: Long =
                        (composer.consume(provided) as ColorScheme).onSurfaceVariant
                    // Chip colours use the theme's onSurfaceVariant; they are looked up again for
                    // the second chip.
                    var colors: ChipColors =
                        AssistChipDefaults.elevatedAssistChipColors_oq7We08(
                            onSurfaceVariant, composer
                        )
                    // The first chip's handler is rebuilt only when text, scope or clipboard
                    // changes, so recomposing with the same inputs keeps the same instance.
                    val clipboardChanged =
                        composer.changed(text) or (composer.changedInstance(scope)) or (composer.changedInstance(
                            clipboard
                        ))
                    var clipboardAction = composer.rememberedValue()
                    if (clipboardChanged || clipboardAction === empty) {
                        clipboardAction = ExceptionActivityLambda7(text, scope, clipboard, 0)
                        composer.updateRememberedValue(clipboardAction)
                    }
                    val lambda: Function0<*> = clipboardAction as Function0<*>
                    val androidxComposeRuntimeComposableLambdaImpl =
                        ExceptionActivityKt.`lambda$291322116`
                    val androidxComposeRuntimeComposableLambdaImpl1 =
                        ExceptionActivityKt.`_lambda$_953820639`
                    ChipKt.ElevatedAssistChip(
                        lambda, androidxComposeRuntimeComposableLambdaImpl,
                        null, false,
                        androidxComposeRuntimeComposableLambdaImpl1, null,
                        colors, null, composer, 24624
                    )
                    colors =
                        AssistChipDefaults.elevatedAssistChipColors_oq7We08(
                            (composer.consume(provided) as ColorScheme).onSurfaceVariant, composer
                        )
                    // Second chip's handler, keyed only on text and launcher and remembered in the
                    // same way.
                    val launcherChanged = composer.changed(text) or composer.changedInstance(launcher)
                    var launcherAction = composer.rememberedValue()
                    if (launcherChanged || launcherAction === empty) {
                        launcherAction = NavigationKtExternalSyntheticLambda7(29, text, launcher)
                        composer.updateRememberedValue(launcherAction)
                    }
                    ChipKt.ElevatedAssistChip(
                        launcherAction as Function0<*>, ExceptionActivityKt.`_lambda$_1123143571`,
                        null, false,
                        ExceptionActivityKt.`lambda$590544458`, null,
                        colors, null, composer, 24624
                    )
                    // These two ends close the row and then the box; with the column's earlier
                    // end, every startReusableNode in this branch is matched.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Skipping leaves the previously emitted UI and its remembered slots as they
                    // were.
                    composer.skipToGroupEnd()
                }
                return unit
            }

            1 -> {
                val labelFunction = this.first as Function2<Any?, Any?, Any?>
                val scope = this.second as ContextMenuScope
                val contentLambda = this.third as Function3<*, *, *, *>
                val onClickLambda = this.fourth as Function0<*>
                val colors = p1 as ContextMenuColors
                var composer = p2 as GapComposer
                var int = p3 as Int
                // Same flag check as case 0, applied to the menu colours.
                if ((int and 6) == 0) {
                    int = int or if (composer.changed(colors)) 4 else 2
                }
                if (composer.shouldExecute(int and 1, (int and 0x13) != 18)) {
                    // The label function is called inline with flags 0, so the label is read
                    // during this composition.
                    val label: String = labelFunction.invoke(composer, 0) as String
                    // A blank label, e.g. only spaces, throws IllegalStateException before any
                    // item is emitted.
                    if (label.isBlank()) {
                        InlineClassHelperKt.throwIllegalStateException("Label must not be blank")
                    }
                    val enabled = true
                    val androidxComposeRuntimeComposableLambdaImpl =
                        ContextMenuPopupPositionProviderKt.`_lambda$_1571120048`
                    // Moves the colours' change bits from bits 1–3 to bits 10–12 for the callee;
                    // e.g. int 4 (changed) becomes 2048, inside the 0x1C00 mask, while bit 0 and
                    // higher bits are dropped.
                    val flags = int shl 9 and 0x1C00
                    androidxComposeRuntimeComposableLambdaImpl.invoke(
                        label, enabled, colors, contentLambda, onClickLambda, composer, flags
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            else -> {
                val solidColor: SolidColor = this.first as SolidColor
                var legacyTextFieldState: LegacyTextFieldState = this.second as LegacyTextFieldState
                val textFieldValue: TextFieldValue = this.third as TextFieldValue
                var selection: Long = textFieldValue.selection
                val offsetMapping: OffsetMapping = this.fourth as OffsetMapping
                var modifier3: Modifier = p1 as Modifier
                var composer1: GapComposer = p2 as GapComposer
                // Opens the outer replace group; each branch below opens and closes its own inner
                // group, and the final end(false) closes this one, so the groups stay balanced on
                // every path.
                composer1.startReplaceGroup(-84507373)
                val cursorBlinkEnabled =
                    composer1.consume(CompositionLocalsKt.LocalCursorBlinkEnabled) as Boolean
                // A new CursorAnimationState is made whenever the blink setting flips; otherwise
                // the remembered one is reused.
                val changed = composer1.changed(cursorBlinkEnabled)
                var animationState: Any? = composer1.rememberedValue()
                if (changed || animationState === empty) {
                    animationState = CursorAnimationState(cursorBlinkEnabled)
                    composer1.updateRememberedValue(animationState)
                }
                val cursorAnimationState: CursorAnimationState = animationState as CursorAnimationState
                // 16L is the packed value of an unspecified color: no cursor is drawn then.
                val ok = solidColor.value != 16L
                var localValue: Any? = composer1.consume(CompositionLocalsKt.LocalWindowInfo)
                // The cursor path runs only if the window is focused, the field has focus, the
                // selection is collapsed (start equals end, e.g. 5 to 5, not 2 to 5) and a colour
                // is set; if any of these fails, the branch that adds nothing is taken.
                if (((localValue as LazyWindowInfo).`isWindowFocused$delegate`.value as Boolean) && legacyTextFieldState.hasFocus && TextRange.getCollapsed_impl(
                        selection
                    ) && ok
                ) {
                    composer1.startReplaceGroup(-707487962)
                    val annotatedString: AnnotatedString =
                        textFieldValue.annotatedString
                    // Wraps the packed selection as a key, so the effect below restarts whenever
                    // the caret moves or the text changes.
                    val txtRange = TextRange(selection)
                    // The effect body is remembered per animation-state instance.
                    val changedInstance = composer1.changedInstance(cursorAnimationState)
                    var cursorEffect =
                        composer1.rememberedValue()
                    if (changedInstance || cursorEffect === empty) {
                        cursorEffect =
                            `OkHttpEngine$1`(cursorAnimationState, null, 8)
                        composer1.updateRememberedValue(cursorEffect)
                    }
                    // Keyed on text and selection: a change to either cancels the running effect
                    // and starts it again with the same remembered body.
                    Updater.LaunchedEffect(
                        annotatedString,
                        txtRange,
                        cursorEffect as Function2<*, *, *>,
                        composer1
                    )
                    // The draw lambda captures all five of these values and is rebuilt when any of
                    // them changes, so it does not keep outdated ones.
                    val changedInstance3 =
                        composer1.changedInstance(cursorAnimationState) or composer1.changedInstance(
                            offsetMapping
                        ) or composer1.changed(textFieldValue) or composer1.changedInstance(
                            legacyTextFieldState
                        ) or composer1.changed(solidColor)
                    var lambda: Any? = composer1.rememberedValue()
                    if (changedInstance3 || lambda === empty) {
                        lambda =
                            ImagesKtExternalSyntheticLambda4(
                                cursorAnimationState, offsetMapping,
                                textFieldValue, legacyTextFieldState, solidColor, 3
                            )
                        composer1.updateRememberedValue(lambda)
                    }
                    // drawWithContent wraps the incoming modifier so the cursor drawing runs
                    // together with the field's own content.
                    localValue =
                        ClipKt.drawWithContent(modifier3, lambda as Function1<*, *>)
                    modifier3 = localValue as Modifier
                    composer1.end(false)
                } else {
                    // With no cursor to show, Modifier.Companion is returned and no drawing is
                    // added.
                    composer1.startReplaceGroup(-705473241)
                    val modifier: Modifier = Modifier.Companion
                    composer1.end(false)
                    modifier3 = modifier
                }
                composer1.end(false)
                return modifier3
            }
        }
    }
}
