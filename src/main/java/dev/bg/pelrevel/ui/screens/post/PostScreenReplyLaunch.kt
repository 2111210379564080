package dev.bg.pelrevel.ui.screens.post

import androidx.paging.`PageFetcher$flow$1`
import dev.bg.pelrevel.data.model.response.Reply
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostScreenReplyLaunch(
    private val scope: CoroutineScope,
    private val viewModel: PostViewModel,
    private val reply: Reply,
): Function0<Unit> {

    override fun invoke() {
        // The job is not kept, so it ends or is cancelled together with the scope.
        scope.launch(block = `PageFetcher$flow$1`(viewModel, reply, null, 19))
    }
}
