/*
 * Renders a user's profile as one lazy column: a header with banner, overlapping avatar, back and
 * share buttons, follow control, counts and bio, then that user's paged posts. ProfileScreen reads
 * the ProfileViewModel state and branches on it. It shows a loading row while neither a profile
 * nor an error exists, a retry row when only an error exists, and the header plus post rows once a
 * profile arrives. Avatar and ShareButtonBox are placed inside the 196dp header Box and use zIndex
 * to stack over the banner image. Taps either navigate through the shared nav controller or set
 * the local uri and share values, which open UriDialog and ShareSheet until dismissed.
 */
package dev.bg.pelrevel.ui.screens.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import dev.bg.pelrevel.LocalInstanceInfo
import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.ui.Route
import dev.bg.pelrevel.ui.components.AdaptiveLazyColumn
import dev.bg.pelrevel.ui.components.ParsedContent
import dev.bg.pelrevel.ui.components.ShareSheet
import dev.bg.pelrevel.ui.components.buttons.BackButtonBox
import dev.bg.pelrevel.ui.components.buttons.IconTextButton
import dev.bg.pelrevel.ui.components.buttons.LoadingTextButton
import dev.bg.pelrevel.ui.components.buttons.OutlinedIconTextButton
import dev.bg.pelrevel.ui.components.lazy.itemsWithDivider
import dev.bg.pelrevel.ui.components.lazy.loadingItem
import dev.bg.pelrevel.ui.components.lazy.pagerEmptyItem
import dev.bg.pelrevel.ui.components.lazy.pagerStateItem
import dev.bg.pelrevel.ui.components.lazy.tryAgain
import dev.bg.pelrevel.ui.components.post.PostCard
import dev.bg.pelrevel.ui.components.post.UriDialog
import dev.bg.pelrevel.ui.theme.onSurfaceAlpha
import dev.bg.pelrevel.ui.util.horizontalContentPadding
import dev.bg.pelrevel.ui.util.invisibleClickable
import dev.bg.pelrevel.util.format
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.at_handle
import pelrevel.shared.generated.resources.baseline_add_24
import pelrevel.shared.generated.resources.baseline_check_24
import pelrevel.shared.generated.resources.follow
import pelrevel.shared.generated.resources.followers_lowercase
import pelrevel.shared.generated.resources.following_lowercase
import pelrevel.shared.generated.resources.no_posts
import pelrevel.shared.generated.resources.posts_lowercase
import pelrevel.shared.generated.resources.unfollow

/**
 * Draws the profile avatar at a fixed offset inside the enclosing header Box. It draws a filled
 * placeholder circle instead when there is no avatar path or no instance info. It takes only the
 * relative avatar path; the host comes from LocalInstanceInfo.
 */
@Composable
fun Avatar(avatar: String?) {
    val navController = LocalNavController.current
    val instanceInfo = LocalInstanceInfo.current
    // The ring uses the screen background colour. Where the avatar hangs below the header the ring
    // blends with the background, so it mainly shows against the header.
    val background = MaterialTheme.colorScheme.background
    // This is the same elevated surface colour as the bannerless header background, so the
    // placeholder circle matches that header.
    val surfaceColor = MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp)
    // The avatar sits 148dp down inside the 196dp header and is 96dp tall, so its bottom 48dp (148
    // + 96 − 196) hangs below the header. zIndex 2 keeps it above the banner and above the share
    // button layer at 1.
    Box(
        Modifier
            .wrapContentSize()
            .offset(x = 12.dp, y = 148.dp)
            .zIndex(2f)
    ) {
        // The image URL is the instance's fqdn joined with the avatar path, so both are needed.
        // Without either, a plain placeholder circle is drawn instead.
        if (instanceInfo != null && avatar != null) {
            // Only the image is clipped to a circle, because clip comes after drawWithCache in the
            // chain. The ring drawn by drawWithCache lies outside that clip, so the half of the
            // 4dp stroke beyond the 96dp box is not cut off by the CircleShape.
            AsyncImage(
                model = "${instanceInfo.fqdn}$avatar",
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    // Ring in the background colour around the avatar
                    .drawWithCache {
                        // Allocating the Stroke here rebuilds it only when the size or the read
                        // colours change, not on every draw.
                        val stroke = Stroke(width = 4.dp.toPx())
                        onDrawWithContent {
                            // Drawing the content first puts the ring on top of the image edge
                            // rather than under it.
                            drawContent()
                            // With no radius given, the circle uses half the smaller side, 48dp
                            // here, and the stroke straddles that edge.
                            drawCircle(background, style = stroke)
                        }
                    }
                    .clip(CircleShape)
                    .invisibleClickable {
                        // Opens the image viewer with the single relative avatar path at index 0,
                        // not the joined URL used for loading.
                        navController.navigate(Route.Images(listOf(avatar), 0))
                    }
            )
        } else {
            // The placeholder gets the same background-coloured ring, so the overlap with the
            // header looks the same with or without an image.
            Canvas(
                modifier = Modifier
                    .size(96.dp)
                    .drawWithCache {
                        val stroke = Stroke(width = 4.dp.toPx())
                        onDrawWithContent {
                            drawContent()
                            // This is the same ring as in the image branch, painted after the
                            // Canvas body below.
                            drawCircle(background, style = stroke)
                        }
                    }
            ) {
                // The fill covers the whole 96dp box, and the ring from drawWithCache is then
                // drawn over its edge.
                drawCircle(color = surfaceColor)
            }
        }
    }
}

/**
 * A caller may pass its own view model; otherwise Koin provides it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(viewModel: ProfileViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    // Without instance info no image URLs or follow permission can be built, so the screen renders
    // nothing at all.
    val instanceInfo = LocalInstanceInfo.current ?: return
    // Reading .value here makes every new state emission recompose this function. Collection
    // pauses while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // This is null until the state holds a pager, and the list then shows no post rows.
    val posts = state.pager?.collectAsLazyPagingItems()
    // This scope is tied to this composition, so refresh, follow and scroll jobs launched from it
    // are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The column and the scroll-to-top button share this state, and both read the scroll position
    // it holds.
    val listState = rememberLazyListState()
    // Holds a link tapped in the bio or a post; a non-null value shows UriDialog.
    var uri by remember { mutableStateOf<String?>(null) }
    // Both values are kept with remember, not rememberSaveable, so an open dialog or sheet does
    // not survive a configuration change.
    var share by remember { mutableStateOf<String?>(null) }
    // derivedStateOf means the FAB recomposes only when the flag flips, not on every scroll offset
    // change.
    val showScrollToTop by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // The box wraps the whole Scaffold, so the pull gesture works over the list. The spinner
    // follows state.refresh, which the view model sets, not this lambda.
    PullToRefreshBox(
        isRefreshing = state.refresh,
        onRefresh = {
            scope.launch {
                viewModel.refresh()
            }
        },
    ) {
        // Its padding values go into the column below so the list content clears the Scaffold's
        // slots.
        Scaffold(
            floatingActionButton = {
                AnimatedVisibility(showScrollToTop) {
                    // Scrolls smoothly back to the first item; the button then hides again because
                    // firstVisibleItemIndex is back to 0.
                    FloatingActionButton(onClick = { scope.launch { listState.animateScrollToItem(0) } }) {
                        Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
                    }
                }
            },
        ) { paddingValues ->
            AdaptiveLazyColumn(paddingValues, 0.dp, listState) {
                // Once a profile is present it wins, so a later error is not shown over loaded
                // content.
                if (state.profile == null && state.error == null) {
                    // Both values are null here, so the profile request is still pending.
                    loadingItem()
                } else if (state.profile == null && state.error != null) {
                    // Retry reloads only the profile, not the pager.
                    tryAgain(state.error.message) {
                        scope.launch { viewModel.loadProfile() }
                    }
                } else if (state.profile != null) {
                    // The whole header is a single lazy item, the first this builder adds. The
                    // scroll-to-top button therefore appears only after the header has fully
                    // scrolled off the top.
                    item {
                        // Unqualified names below resolve to the profile's members, except posts.
                        // In Kotlin a local variable outranks a receiver member, so posts still
                        // means the paging items and the count needs this@with.
                        with(state.profile) {
                            // spacedBy puts 4dp between the header, follow row, details and
                            // divider.
                            Column(
                                Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                // Both branches build a 196dp Box, so the avatar's 148dp offset
                                // lands the same way with or without a banner.
                                if (banner != null) {
                                    Box(
                                        Modifier
                                            .fillMaxWidth()
                                            .height(196.dp)
                                    ) {
                                        BackButtonBox()
                                        // Share takes an instance-relative path. A non-null value
                                        // opens the ShareSheet below.
                                        ShareButtonBox { share = "/profile/$id" }
                                        Box(Modifier.wrapContentSize()) {
                                            // Crop scales the banner to fill the full width and
                                            // 196dp height, cutting off whatever overflows instead
                                            // of leaving empty bands.
                                            AsyncImage(
                                                model = "${instanceInfo.fqdn}$banner",
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .height(196.dp)
                                                    .invisibleClickable {
                                                        // Opens the image viewer on the banner path alone,
                                                        // as the avatar tap does.
                                                        navController.navigate(Route.Images(listOf(banner), 0))
                                                    },
                                                contentScale = ContentScale.Crop,
                                            )
                                        }
                                        // Avatar sits inside this Box but is offset 148dp down, so
                                        // its lower part draws outside the header's bounds over
                                        // the follow row below.
                                        Avatar(avatar)
                                    }
                                } else {
                                    // With no banner, a flat elevated surface fills the header
                                    // instead and has no tap action.
                                    Box(
                                        Modifier
                                            .fillMaxWidth()
                                            .height(196.dp)
                                            .background(MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp))
                                    ) {
                                        BackButtonBox()
                                        ShareButtonBox { share = "/profile/$id" }
                                        Avatar(avatar)
                                    }
                                }
                                // The button is right-aligned with 12dp end padding, mirroring the
                                // avatar's 12dp left offset. The avatar's lower 48dp overhangs
                                // this row from the left, so the button sits beside it rather than
                                // under it.
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(end = 12.dp),
                                    contentAlignment = Alignment.CenterEnd,
                                ) {
                                    // While a follow change is in flight, a loading button with
                                    // the current label replaces the active one, so a second tap
                                    // cannot launch another request.
                                    if (state.followUpdateLoading) {
                                        // A null isFollowing is treated as not following.
                                        if (isFollowing == true) {
                                            // The loading label names the action in flight: a
                                            // followed profile is being unfollowed.
                                            LoadingTextButton(stringResource(Res.string.unfollow))
                                        } else {
                                            LoadingTextButton(stringResource(Res.string.follow))
                                        }
                                    } else {
                                        if (isFollowing == true) {
                                            // Only the follow button below is gated by
                                            // instanceInfo.following, not this one. Both actions
                                            // send did, while id is used only for the handle text
                                            // and the share path.
                                            OutlinedIconTextButton(
                                                painterResource(Res.drawable.baseline_check_24),
                                                stringResource(Res.string.unfollow),
                                                { scope.launch { viewModel.unfollow(did) } },
                                            )
                                        } else {
                                            // Enabled only while instanceInfo.following is true.
                                            IconTextButton(
                                                painterResource(Res.drawable.baseline_add_24),
                                                stringResource(Res.string.follow),
                                                { scope.launch { viewModel.follow(did) } },
                                                enabled = instanceInfo.following,
                                            )
                                        }
                                    }
                                }
                                // The details use the app's 8dp horizontal inset, while the header
                                // above spans edge to edge.
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .horizontalContentPadding()
                                ) {
                                    Column(
                                        Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.spacedBy(4.dp),
                                    ) {
                                        Text(
                                            name,
                                            fontWeight = FontWeight.SemiBold,
                                            style = MaterialTheme.typography.titleLarge,
                                        )
                                        // The handle text comes from the at_handle string resource
                                        // with id as its argument.
                                        Text(stringResource(Res.string.at_handle, id), color = onSurfaceAlpha)
                                        // Three count and label pairs sit 8dp apart, each showing
                                        // a compact number beside a muted label.
                                        Row(
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Row(
                                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                // format() shortens large counts; for example, 15678
                                                // followers shows as 15.6K.
                                                Text(followers.format(), fontWeight = FontWeight.SemiBold)
                                                Text(
                                                    stringResource(Res.string.followers_lowercase),
                                                    color = onSurfaceAlpha,
                                                )
                                            }
                                            Row(
                                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                Text(following.format(), fontWeight = FontWeight.SemiBold)
                                                Text(
                                                    stringResource(Res.string.following_lowercase),
                                                    color = onSurfaceAlpha,
                                                )
                                            }
                                            Row(
                                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                // The profile's post count, not the paged posts list
                                                Text(this@with.posts.format(), fontWeight = FontWeight.SemiBold)
                                                Text(
                                                    stringResource(Res.string.posts_lowercase),
                                                    color = onSurfaceAlpha,
                                                )
                                            }
                                        }
                                        // Mentions open that profile, the third handler is a
                                        // no-op, and links go through the UriDialog via uri.
                                        ParsedContent(
                                            description,
                                            { navController.navigate(Route.Profile(it)) },
                                            {},
                                            { uri = it },
                                        )
                                    }
                                }
                                // Closes the header item and separates it from the first post row.
                                HorizontalDivider(Modifier.fillMaxWidth())
                            }
                        }
                    }
                    // Post rows are added only inside the profile branch, which is why
                    // state.profile.name can be used without a null check below.
                    pagerEmptyItem(posts, Res.string.no_posts)
                    if (posts != null) {
                        // Indexing posts also tells Paging which position is being viewed so it
                        // can load more. A null entry is a placeholder and draws no card.
                        itemsWithDivider(posts.itemCount) { index ->
                            posts[index]?.let { post ->
                                PostCard(post, state.profile.name) { uri = it }
                            }
                        }
                    }
                    // This is added after the post rows, so whatever it renders appears below the
                    // last loaded post.
                    pagerStateItem(posts)
                }
            }
            // Both overlays are driven by nullable state. Dismissing resets it to null, which
            // hides them.
            UriDialog(uri) { uri = null }
            // Both overlays are composed outside the lazy column, so they do not scroll with it or
            // depend on any row staying composed.
            ShareSheet(share) { share = null }
        }
    }
}

/**
 * Places a share icon in the top-right corner of the enclosing box. A tap calls showShare
 * directly, which on the profile screen sets the share path.
 */
@Composable
fun ShareButtonBox(showShare: () -> Unit) {

    // fillMaxSize fills the 196dp header box, so TopEnd lands on the header's top-right corner.
    // zIndex 1 lifts the button above the banner image composed after it and keeps it below the
    // avatar at 2.
    Box(
        Modifier
            .fillMaxSize()
            .zIndex(1f)
    ) {

        IconButton(onClick = showShare, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Default.Share, contentDescription = null)
        }
    }

}
