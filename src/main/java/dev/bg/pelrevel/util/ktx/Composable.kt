/*
 * Maps the window's adaptive info to one of two layout types and reports it through a callback.
 */
package dev.bg.pelrevel.util.ktx

import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.window.core.layout.WindowSizeClass

/**
 * Reports the layout for the current window: Wide needs a non-tabletop posture and at least 600dp
 * of width, so 840dp flat is Wide, 840dp tabletop is Compact, and 599dp is Compact.
 */
@Composable
fun OnLayoutChange(onChange: (LayoutType) -> Unit) {
    val info = currentWindowAdaptiveInfo()
    // Keyed on info, so the callback runs on first composition and again only when the window info
    // changes, not on every recomposition.
    LaunchedEffect(info) {
        onChange(if (!info.windowPosture.isTabletop && info.windowSizeClass.minWidthDp >= WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND) LayoutType.Wide else LayoutType.Compact)
    }
}
