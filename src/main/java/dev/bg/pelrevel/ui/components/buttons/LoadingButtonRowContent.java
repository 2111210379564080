/*
 * Puts two unrelated lambda shapes behind one Function3, picked by $r8$classId. In case 0 it is a
 * loading button's row content: it animates between contents keyed on isLoading and wraps the
 * captured content lambda in LoadingButtonStateContent. In case 1 it is a modifier body. It reads
 * the selection handle colour and returns the receiver extended with drawWithCache, whose draw
 * lambda is remembered against the colour, the action and isLoading. Each instance is tied to one
 * case and one isLoading value.
 */
package dev.bg.pelrevel.ui.components.buttons;

import androidx.compose.animation.ChangeSize;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * $r8$classId picks the behaviour. The boolean/lambda constructor sets 0 (animated row content),
 * and the action constructor sets 1 (a draw modifier).
 */
public final class LoadingButtonRowContent implements Function3 {
    public final int $r8$classId;
    public final boolean $isLoading;
    /**
     * This field holds a ComposableLambdaImpl for id 0 and a Function0 for id 1, and invoke casts
     * it to whichever type the constructor stored.
     */
    public final Function $content;

    /**
     * isLoading is fixed here and becomes one of the three keys of the remembered draw lambda.
     */
    public LoadingButtonRowContent(Function0 action, boolean isLoading) {
        this.$r8$classId = 1;
        this.$isLoading = isLoading;
        this.$content = action;
    }

    public LoadingButtonRowContent(boolean isLoading, ComposableLambdaImpl content) {
        this.$r8$classId = 0;
        this.$isLoading = isLoading;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        boolean isLoading = this.$isLoading;
        Function function = this.$content;
        switch (this.$r8$classId) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) function;
                RowScopeInstance rowScopeInstance = (RowScopeInstance) receiver;
                GapComposer gapComposer = (GapComposer) composer;
                int flags = ((Integer) changed).intValue();
                rowScopeInstance.getClass();
                if (gapComposer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The animation key is isLoading, so content swaps only when that flag flips.
                    // The wrapped content lambda is remembered with a fixed key.
                    ChangeSize.AnimatedContent(Boolean.valueOf(isLoading), null, null, null, "Loading button animation", null, Expect_jvmKt.rememberComposableLambda(-2110744444, new LoadingButtonStateContent(composableLambdaImpl, 0), gapComposer), gapComposer, 1597440, 46);
                } else {
                    // On skip no AnimatedContent call runs, so the content from the previous pass
                    // stays in place.
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                Function0 action = (Function0) function;
                // In this case the receiver is the Modifier being extended, and invoke returns the
                // new Modifier instead of Unit.
                Modifier modifier = (Modifier) receiver;
                GapComposer modifierComposer = (GapComposer) composer;
                ((Integer) changed).intValue();
                // This group must be closed by end(false) before returning, or later composer
                // reads go out of step.
                modifierComposer.startReplaceGroup(-196777734);
                // The handle colour is read through LocalTextSelectionColors. A different colour
                // provided higher up changes handleColor and so rebuilds the draw lambda.
                long handleColor = ((TextSelectionColors) modifierComposer.consume(TextSelectionColorsKt.LocalTextSelectionColors)).handleColor;
                // The non-short-circuit | makes all three changed() calls run on every pass, so
                // the number of composer reads stays fixed.
                boolean anyChanged = modifierComposer.changed(handleColor) | modifierComposer.changed(action) | modifierComposer.changed(isLoading);
                Object rememberedValue = modifierComposer.rememberedValue();
                // The draw lambda is rebuilt when the handle colour, action or isLoading differs,
                // or on first composition when nothing is remembered yet.
                if (anyChanged || rememberedValue == Composer$Companion.Empty) {
                    // The lambda captures this pass's colour, action and isLoading. For example,
                    // when isLoading goes from false to true, changed(isLoading) reports true and
                    // a new lambda replaces the stored one.
                    rememberedValue = new AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9(handleColor, action, isLoading);
                    modifierComposer.updateRememberedValue(rememberedValue);
                }
                // drawWithCache is chained onto the receiver, so the returned modifier keeps
                // everything the caller placed before it.
                Modifier drawWithCache = ClipKt.drawWithCache(modifier, (Function1) rememberedValue);
                modifierComposer.end(false);
                return drawWithCache;
        }
    }
}
