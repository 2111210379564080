/*
 * Provides reusable Compose buttons: a back arrow that pops the navigation stack, filled and
 * outlined icon-plus-label buttons, a button that shows a spinner while loading, a permanently
 * disabled text button and a scroll-to-top floating button. The back arrow reads the nav
 * controller from LocalNavController at composition. Both icon-label buttons render their content
 * through the shared Icon helper, and the others forward their styling to Material 3 defaults.
 */
package dev.bg.pelrevel.ui.components.buttons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import dev.bg.pelrevel.LocalNavController

/**
 * Icon button that runs the caller's optional callback and then navigates up, so callers can add
 * work before leaving but cannot skip or replace the navigation.
 */
@Composable
fun BackButton(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    val navController = LocalNavController.current
    // Keyed on both the controller and the callback, so the click lambda is rebuilt only when one
    // of them changes, and a new callback is never dropped for a stale one.
    val onClickAction: () -> Unit = remember(navController, onClick) {
        {
            // Runs before navigateUp, so the callback still executes while the current destination
            // is on the back stack.
            onClick?.invoke()
            navController.navigateUp()
        }
    }
    IconButton(
        onClick = onClickAction,
        modifier = modifier,
        content = { androidx.compose.material3.Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    )
}

/**
 * Full-size box on zIndex 1 that pins the back arrow to the top-start corner above sibling content
 * drawn at the default zIndex of 0.
 */
@Composable
fun BackButtonBox(onClick: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(1f),
        contentAlignment = Alignment.TopStart
    ) { BackButton(modifier = Modifier.align(Alignment.TopStart), onClick) }
}

// Icon followed by its label, laid out as button content
@Composable
fun Icon(
    painter: Painter,
    text: String,
) {
    androidx.compose.material3.Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(ButtonDefaults.IconSize),
    )

    // Standard Material gap between icon and label, sized to match ButtonDefaults.IconSize above.
    Spacer(Modifier.size(ButtonDefaults.IconSpacing))

    Text(text)
}

/**
 * Filled button whose content is the Icon helper, but whose default shape is the outlined shape
 * rather than ButtonDefaults.shape.
 */
@Composable
fun IconTextButton(
    painter: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) = Button(
    onClick,
    modifier,
    enabled,
    shape = shape,
    colors = colors,
    elevation = elevation,
    contentPadding = contentPadding
) { Icon(painter, text) }

/**
 * Enabled only when not loading and enabled is true; with loading = true and enabled = true it is
 * disabled. The remembered click lambda also checks loading, so a click is dropped even if it
 * arrives while the state is switching.
 */
@Composable
fun LoadingButton(
    onClick: () -> Unit,
    loading: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) = Button(
    remember(loading, onClick) { { if (!loading) onClick() } },
    modifier,
    !loading && enabled,
    shape = shape,
    colors = colors,
    elevation = elevation,
    contentPadding = contentPadding,
    interactionSource = interactionSource
) {
    // Cross-fades between the spinner and the caller's content whenever loading flips, instead of
    // swapping them instantly.
    Crossfade(loading) { showsLoading ->
        if (showsLoading) {
            // The fixed 24dp box bounds the spinner, which fills it, so the button does not resize
            // to the indicator's own default size.
            Box(Modifier.size(24.dp)) {
                CircularProgressIndicator(
                    Modifier.fillMaxSize(),
                    strokeWidth = 2.dp
                )
            }
        } else content()
    }
}

/**
 * Outlined button with its border removed, always passed enabled = false and a no-op click, so it
 * only shows the disabled look with the given text.
 */
@Composable
fun LoadingTextButton(
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) = OutlinedButton(
    remember { { } },
    modifier,
    false, //disabled visuals
    shape = shape,
    colors = colors,
    elevation = elevation,
    border = null,
    contentPadding = contentPadding
) {
    Text(text)
}

/**
 * Outlined counterpart of IconTextButton, defaulting to outlined colors and border, with the
 * border exposed as the stroke parameter.
 */
@Composable
fun OutlinedIconTextButton(
    painter: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    stroke: BorderStroke = ButtonDefaults.outlinedButtonBorder(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) = OutlinedButton(
    onClick,
    modifier,
    enabled,
    shape = shape,
    colors = colors,
    elevation = elevation,
    border = stroke,
    contentPadding = contentPadding
) { Icon(painter, text) }

/**
 * Shows a floating up-arrow button only while visible is true, scaling it in and out over 300 ms
 * each way.
 */
@Composable
fun ScrollToTopButton(visible: Boolean, onClick: () -> Unit) = AnimatedVisibility(
    visible = visible,
    enter = scaleIn(tween(300)),
    exit = scaleOut(tween(300))
) { FloatingActionButton(onClick = onClick) { androidx.compose.material3.Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) }
}
