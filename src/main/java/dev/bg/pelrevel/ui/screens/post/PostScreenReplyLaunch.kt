package dev.bg.pelrevel.ui.screens.post

import dev.bg.pelrevel.data.model.response.Reply
import kotlinx.coroutines.CoroutineScope

class PostScreenReplyLaunch(
    private val scope: CoroutineScope,
    private val viewModel: PostViewModel,
    private val reply: Reply,
): Function0<Unit> {

    override fun invoke() {
        // Nothing to launch: a reply's save button is disabled, as ReplyItem gives ReplyActions no
        // saved state.
    }
}
