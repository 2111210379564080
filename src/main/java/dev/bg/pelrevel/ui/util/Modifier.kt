package dev.bg.pelrevel.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Clickable without a ripple or any other press indication.
 */
fun Modifier.invisibleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

/**
 * The app's horizontal content inset, 8dp on each side.
 */
fun Modifier.horizontalContentPadding(): Modifier = padding(horizontal = 8.dp)

/**
 * Adds what [modifier] builds only when [condition] holds.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this
