package dev.bg.pelrevel.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.tracing.Trace;

public abstract class TypographyKt {
    public static final Typography typography;

    static {
        FontWeight weight = FontWeight.Normal;
        // The one style passed uses 16sp text, 24sp line height, 0.5sp letter spacing and normal
        // weight.
        typography = new Typography(new TextStyle(0L, Trace.getSp(16), weight, Trace.getSp(0.5), 0, Trace.getSp(24), 16645977), 32255);
    }
}
