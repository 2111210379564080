/*
 * Renders one reply of a post thread with its link, save and share callbacks, then a divider when
 * more replies follow. Callers build one instance with the lists and shared state, then invoke it
 * per index: the reply comes from replies, but the divider check counts inlinedReplies.
 */
package dev.bg.pelrevel.ui.screens.post

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dev.bg.pelrevel.data.model.response.Reply
import dev.bg.pelrevel.ui.screens.home.HomeScreenUriSetter
import kotlinx.coroutines.CoroutineScope

class PostScreenReplyItem(
    private val replies: List<Reply>,
    private val inlinedReplies: List<Reply>,
    private val scope: CoroutineScope,
    private val viewModel: PostViewModel,
    private val uri: MutableState<String?>,
    private val shareSheetUri: MutableState<String?>,
) {

    @Composable
    operator fun invoke(index: Int) {
        // Index must lie within replies, or this throws.
        val reply = replies[index]
        val onLink = remember { HomeScreenUriSetter(uri, 2) }
        // Keyed on reply, so a new reply at this index gets a fresh callback.
        val onToggleSave = remember(scope, viewModel, reply) { PostScreenReplyLaunch(scope, viewModel, reply) }
        // Sets the shared sheet state to the reply's path, such as /profile/handle/post/id.
        val onShare = remember(reply) { { shareSheetUri.value = "/profile/${reply.post.author.handle}/post/${reply.post.id}" } }
        ReplyItem(reply, onLink, onToggleSave, onShare)
        // Divider between replies, not after the last one
        if (index < inlinedReplies.size - 1) {
            val colorScheme = MaterialTheme.colorScheme
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                color = colorScheme.onSurface.copy(alpha = 0.1f)
            )
        }
    }
}
