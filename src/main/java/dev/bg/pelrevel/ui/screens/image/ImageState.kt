/*
 * Image paths, null while the screen shows a spinner, plus the selected index.
 */
package dev.bg.pelrevel.ui.screens.image

object ImageContract {
    data class ImageState(
        val images: List<String>?,
        val idx: Int,
    )
}
