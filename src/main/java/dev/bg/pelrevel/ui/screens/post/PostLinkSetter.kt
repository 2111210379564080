/*
 * A no-argument callback that writes a link for one post into a shared string state, either the
 * in-app profile path or the post's external uri, depending on which constructor was used.
 */
package dev.bg.pelrevel.ui.screens.post

import androidx.compose.runtime.MutableState
import dev.bg.pelrevel.data.model.response.Post

class PostLinkSetter : Function0<Unit> {

    // 0 stores the post's in-app path, 1 stores its external URI
    private val classId: Int
    /**
     * Shared with the caller; every invoke overwrites its value, so the last call wins.
     */
    private val state: MutableState<String?>
    private val post: Post

    constructor(state: MutableState<String?>, post: Post) {
        this.classId = 0
        this.state = state
        this.post = post
    }

    /**
     * This has the same parameters as the first constructor in swapped order. The order alone
     * selects mode 1.
     */
    constructor(post: Post, state: MutableState<String?>) {
        this.classId = 1
        this.state = state
        this.post = post
    }

    override fun invoke() {
        when (classId) {
            0 -> {
                // For example, handle "a.b" and id "x" give "/profile/a.b/post/x".
                state.value = "/profile/" + post.authorHandle + "/post/" + post.id
                return
            }
        }

        // Mode 1 copies post.externalUri into the state as it is.
        state.value = post.externalUri
    }
}
