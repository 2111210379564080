/*
 * Turns a post and its screen state into the arguments of PostItem. The saved flag comes from the
 * contract state. Three callbacks store the clicked link, toggle saving through the view model on
 * the given coroutine scope, and set the shared post through PostLinkSetter. Only the link and
 * share callbacks are remembered.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.ui.screens.post.PostContract
import dev.bg.pelrevel.ui.screens.post.PostItem
import dev.bg.pelrevel.ui.screens.post.PostLinkSetter
import dev.bg.pelrevel.ui.screens.post.PostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lazy list item showing a [Post]. */
@Composable
public fun LazyItemScope.PostItemContent(
        scope: CoroutineScope,
        post: Post,
        model: PostViewModel,
        state: State<PostContract.PostContractState>,
        linkState: MutableState<String?>,
        sharedPostState: MutableState<String?>
) {
    // Reading state.value here makes this item recompose whenever the contract state changes.
    val isSaved = state.value.isSaved
    // Remembered without keys, so it keeps writing to the linkState given on first composition.
    val onLink: (String) -> Unit = remember { { linkState.value = it } }
    // This lambda is not remembered, so each recomposition makes a new one. Each click launches a
    // separate coroutine on scope, and toggleSaved runs after the click handler has returned.
    val onToggleSave: () -> Unit = { scope.launch { model.toggleSaved(post, state) } }
    // Keyed on post so a reused item shares its current post's path, not the first one's.
    val onShare: () -> Unit = remember(post) { PostLinkSetter(sharedPostState, post) }

    PostItem(
            post,
            isSaved,
            onLink,
            onToggleSave,
            onShare
    )
}
