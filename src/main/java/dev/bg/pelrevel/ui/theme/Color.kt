/*
 * Derives one theme-aware muted colour from whichever colour scheme is current.
 */
package dev.bg.pelrevel.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The theme's onSurface at 40% alpha, for secondary text and icons such as handles and headers.
 */
val onSurfaceAlpha: Color
    /**
     * It only reads the scheme, so it is marked read-only.
     */
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
