/*
 * Renders one row of a paged list, choosing by classId between a post card and a following-profile
 * card, then adds a faint divider unless it is the last row. Post rows cast the item to Post and
 * give PostCard a remembered HomeScreenUriSetter that writes clicked links into the shared URI
 * state. Profile rows cast it to FollowingProfile and navigate to that profile's route on click.
 * An item that is still null draws no card but keeps its divider.
 */
package dev.bg.pelrevel.ui.screens.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import dev.bg.pelrevel.data.model.response.FollowingProfile
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.ui.Route
import dev.bg.pelrevel.ui.components.post.PostCard
import dev.bg.pelrevel.ui.screens.following.SmallFollowingProfileCard

/**
 * Content of one list row followed by a divider unless it is the last row.
 * [uri] is the URI state for the post rows and the [NavHostController] for the profile rows.
 */
@Composable
fun HomeScreenItemContent(
    count: Int,
    index: Int,
    posts: LazyPagingItems<*>,
    uri: Any,
    classId: Int
) {
    // The casts depend on classId matching the list's contents: 0 to 2 expect Post items with a
    // MutableState, and any other value expects FollowingProfile items with a NavHostController. A
    // mismatch throws ClassCastException.
    when (classId) {
        0 -> {
            // Indexing the LazyPagingItems also tells the pager which index was reached, which
            // lets it load further pages as rows appear.
            val post = posts[index] as Post?
            post?.let {
                PostCard(
                    post = it,
                    repostedBy = it.feedOwnerName,
                    onLinkClick = remember {
                        // The unkeyed remember keeps the first setter for this row, which still
                        // works because the setter holds the state object itself.
                        HomeScreenUriSetter(
                            state = uri as MutableState<String?>,
                            classId = 0
                        )
                    }
                )
            }
        }

        // This row is the same as class 0 except that repostedBy is null.
        1 -> {
            val post = posts[index] as Post?
            post?.let {
                PostCard(
                    post = it,
                    repostedBy = null,
                    onLinkClick = remember {
                        HomeScreenUriSetter(
                            state = uri as MutableState<String?>,
                            classId = 1
                        )
                    }
                )
            }
        }

        2 -> {
            val post = posts[index] as Post?
            post?.let {
                PostCard(
                    post = it,
                    repostedBy = null,
                    onLinkClick = remember {
                        HomeScreenUriSetter(
                            state = uri as MutableState<String?>,
                            classId = 4
                        )
                    }
                )
            }
        }

        else -> {
            val controller = uri as NavHostController
            val profile = posts[index] as FollowingProfile?
            if (profile != null) {
                // The click lambda is remembered per controller and profile, so a different
                // profile at this index gets a lambda for its own id.
                SmallFollowingProfileCard(
                    profile,
                    onClick = remember(controller, profile) {
                        { controller.navigate(Route.Profile(profile.id)) }
                    }
                )
            }
        }
    }

    // With count 5, indexes 0 to 3 get a divider and index 4 does not.
    if (index < count - 1) {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
        )
    }
}
