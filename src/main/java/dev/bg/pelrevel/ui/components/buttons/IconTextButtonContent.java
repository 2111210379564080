/*
 * Supplies the inner content of an icon button inside a Row. Each invoke checks the receiver and
 * asks the composer whether the content must run for the incoming flags. It then either calls
 * BackButtonKt.Icon with the painter and text fixed at construction or skips to the end of the
 * group.
 */
package dev.bg.pelrevel.ui.components.buttons;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Row-scoped content that draws one icon from the captured painter and text. Any $r8$classId takes
 * the same path, so both branches must stay alike.
 */
public final class IconTextButtonContent implements Function3 {
    public final int $r8$classId;
    /**
     * The text and painter are final and are the only values invoke draws from, so a different
     * label or icon needs a new instance.
     */
    public final String $text;
    public final Painter $painter;

    public IconTextButtonContent(Painter painter, String text, int classId) {
        this.$r8$classId = classId;
        this.$painter = painter;
        this.$text = text;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        Painter painter = this.$painter;
        String text = this.$text;
        switch (this.$r8$classId) {
            case 0:
                RowScopeInstance rowScopeInstance = (RowScopeInstance) scope;
                GapComposer gapComposer = (GapComposer) composer;
                // Only bits 1 and 16 of these flags are tested below.
                int flags = ((Integer) changed).intValue();
                // Only a null check on the receiver scope; a null scope throws
                // NullPointerException.
                rowScopeInstance.getClass();
                // The second argument is false only when the flags mask to exactly 16. So 16
                // allows a skip, while 17 or 0 force drawing.
                if (gapComposer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Icon gets only the painter, the text and a constant 8. The incoming flags
                    // are not passed on.
                    BackButtonKt.Icon(painter, text, gapComposer, 8);
                } else {
                    // Skipping keeps the icon from the previous executed pass.
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                RowScopeInstance defaultScope = (RowScopeInstance) scope;
                GapComposer defaultComposer = (GapComposer) composer;
                int defaultFlags = ((Integer) changed).intValue();
                defaultScope.getClass();
                if (defaultComposer.shouldExecute(defaultFlags & 1, (defaultFlags & 17) != 16)) {
                    BackButtonKt.Icon(painter, text, defaultComposer, 8);
                } else {
                    defaultComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
