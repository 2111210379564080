/*
 * Shows a full-screen dialog that pages through image paths held in ImageViewModel's state,
 * loading each one from the instance host with Coil. State flows one way, from the view model into
 * the composable. The arrow buttons call the model's next and previous, and key events go to its
 * onKeyEvent, so the model owns the index. Closing or dismissing the dialog pops the navigation
 * stack.
 */
package dev.bg.pelrevel.ui.screens.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.SingletonImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import dev.bg.pelrevel.LocalInstanceInfo
import dev.bg.pelrevel.LocalNavController
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.baseline_chevron_backward_24
import pelrevel.shared.generated.resources.baseline_chevron_forward_24

@Composable
fun ImageScreen(model: ImageViewModel = koinViewModel()) {
    val nav = LocalNavController.current
    // Returns before building the dialog when no instance info is present, since the image URL is
    // built from its fqdn.
    val info = LocalInstanceInfo.current ?: return
    val state by model.state.collectAsStateWithLifecycle()
    // Setting usePlatformDefaultWidth to false lets the dialog fill the screen instead of using
    // the platform's default dialog width.
    Dialog(
        onDismissRequest = { nav.navigateUp() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Key events on the surface go to the view model's onKeyEvent, whose Boolean result tells
        // Compose whether the event was consumed.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .onKeyEvent { model.onKeyEvent(it) },
            color = Color.Transparent
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                ExitButton { nav.navigateUp() }
                val images = state.images
                val idx = state.idx
                // A null list is drawn as a centred spinner, and the exit button stays usable
                // meanwhile.
                if (images == null) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                } else {
                    val path = images[idx]
                    // The path is appended directly to fqdn with no separator added, so one of the
                    // two must supply the slash.
                    val url = info.fqdn + path
                    SubcomposeAsyncImage(
                        model = url,
                        contentDescription = null,
                        imageLoader = SingletonImageLoader.get(LocalContext.current),
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    ) {
                        // Show a spinner until the image has loaded
                        val imageState by painter.state.collectAsState()
                        if (imageState is AsyncImagePainter.State.Success) {
                            SubcomposeAsyncImageContent()
                        } else {
                            CircularProgressIndicator()
                        }
                    }
                    // The forward button shows only when another image follows. With 3 images, idx
                    // 0 or 1 shows it and idx 2 does not, and a single image shows neither button.
                    if (idx < images.size - 1) {
                        NavigateButton(
                            painter = painterResource(Res.drawable.baseline_chevron_forward_24),
                            alignment = Alignment.CenterEnd,
                            callback = model::next
                        )
                    }
                    if (idx > 0) {
                        NavigateButton(
                            painter = painterResource(Res.drawable.baseline_chevron_backward_24),
                            alignment = Alignment.CenterStart,
                            callback = model::previous
                        )
                    }
                }
            }
        }
    }
}


/**
 * Places an icon button at the given edge of the enclosing Box, and zIndex 1 draws it above the
 * full-size image so it stays visible and clickable.
 */
@Composable
fun BoxScope.NavigateButton(painter: Painter, alignment: Alignment, callback: () -> Unit) {
    IconButton(
        onClick = callback,
        modifier = Modifier.align(alignment).zIndex(1f)
    ) {
        Icon(painter = painter, contentDescription = null)
    }
}

/**
 * The close button is pinned top-right. It is composed before the image, so without zIndex 1 the
 * image would be drawn over it.
 */
@Composable
fun BoxScope.ExitButton(callback: () -> Unit) = IconButton(
    onClick = callback,
    modifier = Modifier.align(Alignment.TopEnd).zIndex(1f)
) {
    Icon(imageVector = Icons.Default.Close, contentDescription = null)
}
