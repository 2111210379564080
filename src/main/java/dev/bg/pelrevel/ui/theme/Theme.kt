/*
 * Builds the app's Material theme from the system dark mode setting and the shared typography.
 */
package dev.bg.pelrevel.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * A plain holder that pairs a colour scheme with typography for the caller to apply.
 */
class Theme(val colorScheme: ColorScheme, val typography: Typography)

// Follows the system's dark mode
@Composable
fun getTheme() = Theme(if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme(), typography)
