/*
 * Renders the screen for one post. PostScreen collects the view model's state: when content is
 * present it lays out the post and then one item per reply in a lazy list, and otherwise it shows
 * the error message. Link opening and sharing both go through two nullable strings that every item
 * can set; the dialog and sheet at the bottom show while a value is set and clear it on dismiss.
 * PostItem draws the full post with a local-time timestamp, counts and save/share actions.
 * ReplyItem draws a reply plus the chain of first replies below it, and draws a thread line down
 * from the head's avatar using a position reported by the last reply in that chain.
 */
package dev.bg.pelrevel.ui.screens.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.data.model.response.Reply
import dev.bg.pelrevel.data.model.response.ReplyPost
import dev.bg.pelrevel.ui.components.AvatarImage
import dev.bg.pelrevel.ui.components.ExternalEmbed
import dev.bg.pelrevel.ui.Route
import dev.bg.pelrevel.ui.components.ParsedContent
import dev.bg.pelrevel.ui.components.ShareSheet
import dev.bg.pelrevel.ui.components.PostItemContent
import dev.bg.pelrevel.ui.components.Video
import dev.bg.pelrevel.ui.components.post.Images
import dev.bg.pelrevel.ui.components.post.Interaction
import dev.bg.pelrevel.ui.components.post.UriDialog
import dev.bg.pelrevel.ui.theme.onSurfaceAlpha
import dev.bg.pelrevel.ui.util.conditional
import dev.bg.pelrevel.ui.util.invisibleClickable
import dev.bg.pelrevel.util.format
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.at_handle
import pelrevel.shared.generated.resources.baseline_bookmark_24
import pelrevel.shared.generated.resources.baseline_bookmark_added_24
import pelrevel.shared.generated.resources.baseline_chat_bubble_24
import pelrevel.shared.generated.resources.baseline_favorite_24
import pelrevel.shared.generated.resources.baseline_repeat_24
import pelrevel.shared.generated.resources.baseline_share_24
import pelrevel.shared.generated.resources.likes_lowercase
import pelrevel.shared.generated.resources.quotes_lowercase
import pelrevel.shared.generated.resources.saved
import pelrevel.shared.generated.resources.share

/**
 * Post screen displaying a post, its content, and replies.
 */
@Composable
fun PostScreen(
	viewModel: PostViewModel = koinViewModel()
) {
	val scope = rememberCoroutineScope()
	// The view model's state is collected with the lifecycle, and the State object itself, not its
	// value, is handed to PostItemContent.
	val state = viewModel.state.collectAsStateWithLifecycle()

	// A non-null value opens UriDialog at the bottom of this function; setting it back to null
	// closes the dialog. The same pattern holds for sharedLink with ShareSheet.
	val openedLink = remember { mutableStateOf<String?>(null) }
	val sharedLink = remember { mutableStateOf<String?>(null) }

	Scaffold(
		topBar = {

		}
	) { innerPadding ->
		LazyColumn(
			modifier = Modifier
				.padding(innerPadding)
				.padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(16.dp)
		) {

			// The content value is destructured into the post and its reply list. The error branch
			// below runs only when content is null.
			state.value.content?.let { (post, replies) ->

				item {
					PostItemContent(scope, post, viewModel, state, openedLink, sharedLink)
				}

				if (replies.isNotEmpty()) items(replies.size) { index ->
					PostScreenReplyItem(replies, replies, scope, viewModel, openedLink, sharedLink)(index)
				}

			} ?: item {
				// When both content and error are null, the list shows only the trailing spacer.
				state.value.error?.let { Text(it.message) }
			}

			item { Spacer(Modifier.height(16.dp)) }
		}
	}

	// The dialog and share sheet sit outside the Scaffold, so they can appear for links coming
	// from the post or from any reply.
	UriDialog(openedLink.value) { openedLink.value = null }
	ShareSheet(sharedLink.value) { sharedLink.value = null }
}

@OptIn(ExperimentalTime::class)
@Composable
fun PostItem(
	post: Post,
	isSaved: Boolean?,
	onLink: (String) -> Unit,
	onToggleSave: () -> Unit,
	onShare: () -> Unit
) {
	val navController = LocalNavController.current

	// This is remembered with no key, so it is computed once, on the first composition of this
	// item.
	val timestamp = remember {
		post.createdAt?.let { str ->
			val instant = Instant.parse("${str}Z")
			val localDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

			// The output reads as hour:minute, a middle dot, the abbreviated English month, the
			// day, a comma and the year.
			LocalDateTime.Format {
				hour()
				char(':')
				minute()
				chars(" · ")
				monthName(MonthNames.ENGLISH_ABBREVIATED)
				char(' ')
				day()
				chars(", ")
				year()
			}.format(localDateTime)
		}
	}

	with(post) {
		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start
		) {
			// profile
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(8.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				// The avatar and the name column both open the author's profile by authorDid.
				AvatarImage(authorAvatar, onClick = { navController.navigate(Route.Profile(authorDid)) })
				Column(
					modifier = Modifier.invisibleClickable { navController.navigate(Route.Profile(authorDid)) },
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					authorName?.let {
						Text(it, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1)
					}

					Text(
						stringResource(Res.string.at_handle, authorHandle),
						color = onSurfaceAlpha,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1
					)
				}
			}

			// content
			ParsedContent(
				content,
				{ handle -> navController.navigate(Route.Profile(handle)) },
				{ },
				onLink
			)

			// images
			images?.takeIf { it.isNotEmpty() }?.let { list ->
				Images(
					list = list,
					onClickImage = { index -> navController.navigate(Route.Images(list, index)) }
				)
			}

			// video
			playlist?.takeIf { it.isNotEmpty() }?.let {
				// Video is shown only when the playlist is non-null and non-empty; images follow
				// the same rule above.
				Video(it)
			}

			// external link
			ExternalEmbed(post)

			// datetime
			Text(timestamp.orEmpty(), color = onSurfaceAlpha)

			// The dividers frame the counts row and the actions row. When createdAt is null, the
			// timestamp Text above renders an empty string.
			HorizontalDivider()

			// interactions summary
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				// Only quotes and likes appear in this summary. Reply counts are shown only as an
				// action icon below.
				InteractionText(quoteCount, Res.string.quotes_lowercase)
				InteractionText(likeCount, Res.string.likes_lowercase)
			}

			HorizontalDivider()

			// actions
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(24.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				Interaction(painterResource(Res.drawable.baseline_chat_bubble_24), replyCount)
				Interaction(painterResource(Res.drawable.baseline_repeat_24), quoteCount)
				Interaction(painterResource(Res.drawable.baseline_favorite_24), likeCount)

				// The weighted spacer takes all remaining width, which pushes the save and share
				// buttons to the row's end.
				Spacer(modifier = Modifier.weight(1f))

				// With the minimum interactive size set to zero, the 20dp icon buttons in
				// ReplyActions keep their 20dp size instead of being enlarged to the Material
				// minimum touch target.
				CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
					ReplyActions(isSaved, onToggleSave, onShare)
				}
			}

			HorizontalDivider()
		}
	}
}

@Composable
fun ReplyItem(
	reply: Reply,
	onLink: (String) -> Unit,
	onToggleSave: () -> Unit,
	onShare: () -> Unit,
) {
	// thread offset
	val threadOffset = remember { mutableStateOf<Offset?>(null) }
	// The head is drawn first so the thread line starts at its avatar. The lower replies are drawn
	// after it, and the last one feeds threadOffset back up.
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		// head
		ReplyPostItem(
			reply.post,
			onLink = onLink,
			onToggleSave = onToggleSave,
			onShare = onShare,
			threadOffset = threadOffset.value
		)

		// body
		if (!reply.replies.isNullOrEmpty()) {
			// This follows only the first child at each level. If reply has replies [A, …], A has
			// [B] and B has none, the list is [A.post, B.post]. It is remembered without a key, so
			// it is built once.
			val threadPosts = remember {
				buildList {
					var next = reply
					while (!next.replies.isNullOrEmpty()) {
						next = next.replies.first()
						add(next.post)
					}
				}
			}

			// On the first composition threadOffset is still null, so no line is drawn. After the
			// last reply is positioned, the state changes and the head recomposes with the line.
			threadPosts.forEachIndexed { i, replyPost ->
				// the last reply reports its position to end the thread line
				val onLastPositioned = if (i == threadPosts.size - 1) {
					// Remembering the lambda keeps one callback instance across recompositions of
					// the last reply.
					remember {
						{ offset: Offset -> threadOffset.value = offset }
					}
				} else null

				ReplyPostItem(
					replyPost,
					onLink = onLink,
					onToggleSave = onToggleSave,
					onShare = onShare,
					onPositioned = onLastPositioned
				)
			}
		}
	}
}

@Composable
fun ReplyPostItem(
	post: ReplyPost,
	onLink: (String) -> Unit,
	onToggleSave: () -> Unit,
	onShare: () -> Unit,
	threadOffset: Offset? = null,
	onPositioned: ((Offset) -> Unit)? = null
) {
	val navController = LocalNavController.current

	with(post) {
		val color = onSurfaceAlpha
		// This is half of the 36dp avatar width, so the line runs through the avatar's horizontal
		// centre. At density 2 that is 36 px.
		val xOffset = with(LocalDensity.current) { (36.dp).toPx() / 2 }

		Row(
			modifier = Modifier.fillMaxWidth()
				.padding(vertical = 8.dp)
				.invisibleClickable(postNavigation(navController, post))
				.conditional(onPositioned != null) {
					// positionInParent is measured in this Column, and only its y coordinate is
					// used, as the end of the thread line.
					onGloballyPositioned { onPositioned?.invoke(it.positionInParent()) }
				}
			,
			horizontalArrangement = Arrangement.spacedBy(8.dp),
			verticalAlignment = Alignment.Top,
		) {

			// avatar
			Box(
				modifier = Modifier
					.wrapContentSize()
					.conditional(threadOffset != null) {
						// The content is drawn first, then the line over it. The line goes from
						// the reported y up to the box's top at y = 0, and it is not clipped to
						// the wrapped avatar box, so it can extend down across the rows below.
						drawWithContent {
							drawContent()

							threadOffset?.let {
								drawLine(
									brush = SolidColor(color),
									strokeWidth = 2.dp.toPx(),
									start = Offset(xOffset, it.y),
									end = Offset(xOffset, 0f),
								)
							}
						}
					}
				,
				contentAlignment = Alignment.TopStart
			) {
				AvatarImage(
					avatar = author.avatar,
					size = 36.dp,
					values = PaddingValues(top = 4.dp),
					onClick = profileNavigation(navController, post)
				)
			}


			Column(
				modifier = Modifier,
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {

				// head
				Row(
					horizontalArrangement = Arrangement.spacedBy(4.dp),
					verticalAlignment = Alignment.Top
				) {
					author.displayName?.let {
						Text(it, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1)
					}

					Text(
						stringResource(Res.string.at_handle, author.handle),
						color = onSurfaceAlpha,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1
					)
				}

				// body
				ParsedContent(
					record.text,
					{ handle -> navController.navigate(Route.Profile(handle)) },
					{ },
					onLink
				)

				Spacer(modifier = Modifier.height(4.dp))

				// images
				embed?.images?.takeIf { it.isNotEmpty() }?.let { list ->
					val images = remember { list.map { it.thumb } }

					Images(
						list = images,
						onClickImage = { index -> navController.navigate(Route.Images(images, index)) }
					)
				}

				// actions
				Row(
					modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
					horizontalArrangement = Arrangement.spacedBy(24.dp),
					verticalAlignment = Alignment.CenterVertically
				) {
					Interaction(painterResource(Res.drawable.baseline_chat_bubble_24), replyCount)
					Interaction(painterResource(Res.drawable.baseline_repeat_24), quoteCount)
					Interaction(painterResource(Res.drawable.baseline_favorite_24), likeCount)

					Spacer(modifier = Modifier.weight(1f))

					CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
						// Replies carry no saved state here, so ReplyActions always gets null.
						ReplyActions(null, onToggleSave, onShare)
					}
				}
			}
		}
	}
}

@Composable
fun InteractionText(count: Int?, resId: StringResource) {

	Row(
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(4.dp)
	) {
		// A null count is shown as 0 after passing through format.
		Text((count ?: 0).format())
		// The label is drawn in the theme's onSurface colour at 40% alpha.
		Text(stringResource(resId), color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
	}
}

/**
 * Save (a bookmark, enabled once the saved state is known) and share, as 20dp icon buttons.
 */
@Composable
fun ReplyActions(isSaved: Boolean?, onToggleSave: () -> Unit, onShare: () -> Unit) = Row(
	horizontalArrangement = Arrangement.spacedBy(4.dp),
	verticalAlignment = Alignment.Top
) {
	// The toggle is checked only when isSaved is true, and it is enabled only when isSaved is not
	// null. With null, as ReplyPostItem passes, the button shows the plain bookmark and is
	// disabled. With false it is enabled and plain, and with true it shows the added icon. The new
	// checked value is ignored, and only onToggleSave is called.
	IconToggleButton(isSaved == true, { onToggleSave() }, Modifier.size(20.dp), enabled = isSaved != null) {
		Icon(
			painterResource(if (isSaved == true) Res.drawable.baseline_bookmark_added_24 else Res.drawable.baseline_bookmark_24),
			stringResource(Res.string.saved),
			tint = onSurfaceAlpha
		)
	}
	// The share button has no enabled condition, so it is always clickable.
	IconButton(onShare, Modifier.size(20.dp)) {
		Icon(painterResource(Res.drawable.baseline_share_24), stringResource(Res.string.share), tint = onSurfaceAlpha)
	}
}
