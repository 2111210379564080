/*
 * Renders a post's image paths either as a swipeable carousel or as a grid of up to four tiles,
 * and Images picks between them by count. Both views read LocalInstanceInfo and draw nothing while
 * it is null. Each builds an image address by prefixing the instance's fqdn to a list entry, loads
 * it with Coil's AsyncImage and passes the tapped item's index to onClickImage. The grid writes
 * its measured width into state after layout, and every tile is sized from a column width derived
 * from it, so tiles reach their final width only on a later recomposition.
 */
package dev.bg.pelrevel.ui.components.post

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.HorizontalMultiBrowseCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import dev.bg.pelrevel.LocalInstanceInfo

/**
 * Shared 8dp rounding that clips a lone grid image and each carousel item.
 */
val ImageRoundingShape = RoundedCornerShape(8.dp)

/**
 * Shows any number of images in a 256dp-high Material 3 carousel, with a "current/total" badge
 * over its top-left corner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImageCarousel(list: List<String>, onClickImage: (Int) -> Unit) {
    val instance = LocalInstanceInfo.current
    val windowInfo = LocalWindowInfo.current
    // Returning here means nothing is drawn until instance info is provided.
    if (instance == null) return
    // The carousel's item count and the counter's total are both taken from the list, again
    // whenever the slot gets another list.
    val listSize = remember(list) { list.size }
    // The carousel reads its item count from this lambda, which returns the remembered size.
    val carouselState = rememberCarouselState { listSize }
    Box {
        // The preferred item width is the whole window width, so the carousel aims for items as
        // wide as the window.
        HorizontalMultiBrowseCarousel(
            state = carouselState,
            preferredItemWidth = windowInfo.containerDpSize.width,
            modifier = Modifier
                .height(256.dp)
                .fillMaxWidth(),
            itemSpacing = 8.dp,
            contentPadding = PaddingValues(4.dp)
        ) {
            // it is the item index, and a tap reports that same index.
            val url = instance.fqdn + list[it]
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .maskClip(ImageRoundingShape)
                    .clickable { onClickImage(it) },
                contentScale = ContentScale.Crop,
            )
        }
        // Placed after the carousel in the Box, so the badge draws on top of the images.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 8.dp, top = 8.dp)
                .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
        ) {
            // currentItem is zero-based, so on the third of seven images this reads 3/7.
            Text(text = "${carouselState.currentItem + 1}/$listSize", modifier = Modifier.padding(4.dp))
        }
    }
}

/**
 * Lays out images in a horizontal grid with two rows, or one row for a single image, and rounds
 * only the grid's outer corners.
 */
@Composable
fun ImageGrid(list: List<String>, onClickImage: (Int) -> Unit) {
    val instance = LocalInstanceInfo.current
    val density = LocalDensity.current
    if (instance == null) return
    // Uses two rows unless there is exactly one image, and an empty list also gets two.
    val spanCount = remember(list.size) { if (minOf(list.size, 4) == 1) 1 else 2 }
    var gridWidth by remember { mutableStateOf(0) }
    // With two rows, 516dp less 8dp of vertical content padding and the 4dp gap gives 252dp per
    // row. One or two images get a single 256dp band.
    val gridHeight = remember(list.size) { if (list.size == 1 || list.size == 2) 256.dp else 516.dp }
    // This count feeds only the width math: one image takes the full width, and any other count
    // splits it in two.
    val columns = if (list.size == 1) 1 else 2
    // Width of one grid column, derived from the measured grid width less the 4dp content padding
    // on each side and the 4dp between two columns
    val itemWidth by derivedStateOf {
        // gridWidth is in pixels and stays 0 until first layout. For example, 1080px at density
        // 2.0 gives (1080 - 24) / 2 = 528px per column, or 264dp.
        with(density) { ((gridWidth - (4 * columns + 4).dp.roundToPx()).coerceAtLeast(0) / columns).toDp() }
    }
    // Shapes are indexed by item position. A horizontal grid fills top to bottom and then left to
    // right, so for four images the indices run top-left, bottom-left, top-right, bottom-right.
    val shapes = remember(list.size) {
        when (list.size) {
            1 -> listOf(ImageRoundingShape)
            2 -> listOf(
                RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp),
            )
            // The first of three spans both rows on the left, so it takes both left corners, and
            // each right tile takes one corner.
            3 -> listOf(
                RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                RoundedCornerShape(topEnd = 8.dp),
                RoundedCornerShape(bottomEnd = 8.dp),
            )
            else -> listOf(
                RoundedCornerShape(topStart = 8.dp),
                RoundedCornerShape(bottomStart = 8.dp),
                RoundedCornerShape(topEnd = 8.dp),
                RoundedCornerShape(bottomEnd = 8.dp),
            )
        }
    }
    LazyHorizontalGrid(
        rows = GridCells.Fixed(spanCount),
        modifier = Modifier
            .height(gridHeight)
            .fillMaxWidth()
            .onGloballyPositioned {
                // The size is in pixels, and writing it updates the state that itemWidth reads.
                gridWidth = it.size.width
            },
        contentPadding = PaddingValues(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        itemsIndexed(
            list,
            // Two images side by side, or the first of three, fill both rows
            span = { index, _ -> GridItemSpan(if (list.size == 2 || (list.size == 3 && index == 0)) 2 else 1) }
        ) { index, image ->
            val url = instance.fqdn + image
            // Width comes from itemWidth and height from the row, and Crop fills the tile. index %
            // shapes.size keeps the shape lookup in range.
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .width(itemWidth)
                    .clip(shapes[index % shapes.size])
                    .clickable { onClickImage(index) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * More than four images go to the carousel, and four or fewer, including none, go to the grid.
 */
@Composable
fun Images(list: List<String>, onClickImage: (Int) -> Unit) {
    when {
        list.size > 4 -> ImageCarousel(list, onClickImage)
        else -> ImageGrid(list, onClickImage)
    }
}
