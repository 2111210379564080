package dev.bg.pelrevel.ui.screens.post

import androidx.navigation.NavHostController
import dev.bg.pelrevel.data.model.response.ReplyPost
import dev.bg.pelrevel.ui.Route

/** Opens the thread of [post]. */
internal fun postNavigation(navController: NavHostController, post: ReplyPost): () -> Unit = {
    navController.navigate(Route.Post(post.author.did, post.id))
}

/** Opens the profile of the author of [post]. */
internal fun profileNavigation(navController: NavHostController, post: ReplyPost): () -> Unit = {
    navController.navigate(Route.Profile(post.author.did))
}
