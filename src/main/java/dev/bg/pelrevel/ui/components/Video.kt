/*
 * Shared Compose pieces for screens: profile and feed rows, avatars, padded containers, top bars,
 * loading and retry pages, settings rows, a share sheet, rich text and an inline video player.
 * Avatars, embeds and video build their URLs by putting the instance fqdn from LocalInstanceInfo
 * in front of a relative path, and render nothing when no instance info is provided. ParsedContent
 * turns a raw string into an annotated string whose mention, hashtag and link spans call back into
 * the caller. Video owns a player state, disposes it when it leaves composition and drives Overlay
 * through one shared controlsVisible flag.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import dev.bg.pelrevel.LocalInstanceInfo
import dev.bg.pelrevel.LocalLayoutType
import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.data.model.response.Actor
import dev.bg.pelrevel.data.model.response.Feed
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.ui.components.buttons.BackButton
import dev.bg.pelrevel.ui.components.buttons.IconTextButton
import dev.bg.pelrevel.ui.components.post.UriDialog
import dev.bg.pelrevel.ui.theme.onSurfaceAlpha
import dev.bg.pelrevel.util.ktx.highlightedText
import io.github.daldelin.composemediaplayer.AudioMode
import io.github.daldelin.composemediaplayer.CacheConfig
import io.github.daldelin.composemediaplayer.VideoPlayerState
import io.github.daldelin.composemediaplayer.VideoPlayerSurface
import io.github.daldelin.composemediaplayer.rememberVideoPlayerState
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.app_name
import pelrevel.shared.generated.resources.at_handle
import pelrevel.shared.generated.resources.baseline_refresh_24
import pelrevel.shared.generated.resources.try_again

/**
 * Row for one actor: avatar on the left, then display name, formatted handle and an optional
 * description; the whole row reports clicks through onClick.
 */
@Composable
fun ActorCard(
    actor: Actor,
    onClick: () -> Unit
) {
    // clickable comes before the padding modifiers, so the click area and ripple cover the padded
    // space too, not just the content.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(vertical = 2.5.dp)
            .padding(end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarImage(
            avatar = actor.avatar
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null display name is skipped entirely, leaving the handle as the first line.
            actor.displayName?.let { displayName ->
                Text(displayName, fontWeight = FontWeight.SemiBold)
            }
            // The handle goes through the at_handle string resource as its argument, so its prefix
            // comes from resources rather than from this code.
            val handle = stringResource(
                Res.string.at_handle,
                actor.handle
            )
            Text(
                text = handle,
                color = onSurfaceAlpha,
                style = MaterialTheme.typography.labelLarge
            )
            // Long descriptions are cut to three lines with an ellipsis, which keeps rows in a
            // list at a bounded height.
            actor.description?.let { description ->
                Text(text = description, overflow = TextOverflow.Ellipsis, maxLines = 3)
            }
        }
    }
}

/**
 * Pads its content by values and hands it BoxWithConstraintsScope, so the content can read the
 * space it was given.
 */
@Composable
fun AdaptiveBox(
    values: PaddingValues,
    content: @Composable BoxWithConstraintsScope.() -> Unit
) {
    val layoutType = LocalLayoutType.current
    // propagateMinConstraints = false lets children measure smaller than the box's minimum size
    // instead of being stretched to it.
    BoxWithConstraints(
        modifier = Modifier.padding(values),
        content = content,
        propagateMinConstraints = false
    )
}

/**
 * LazyColumn inside AdaptiveBox with even spacing between items, 12dp by default; pass state from
 * outside to keep or observe the scroll position.
 */
@Composable
fun AdaptiveLazyColumn(
    values: PaddingValues,
    spacing: Dp = 12.dp,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit
) {
    AdaptiveBox(values) {
        LazyColumn(
            state = state,
            verticalArrangement = Arrangement.spacedBy(spacing),
            content = content
        )
    }
}

/**
 * Circular avatar loaded with Coil from fqdn plus avatar, drawn at size (48dp by default), with an
 * optional border and an optional click handler.
 */
@Composable
fun AvatarImage(
    avatar: String?,
    size: Dp = 48.dp,
    values: PaddingValues = PaddingValues(),
    borderWidth: Float? = null,
    onClick: (() -> Unit)? = null
) {
    // Without instance info no URL can be built, so nothing is composed, not even an empty
    // placeholder of the given size.
    LocalInstanceInfo.current?.let {
        val color = MaterialTheme.colorScheme.background
        AsyncImage(
            model = it.fqdn + avatar,
            contentDescription = null,
            modifier = Modifier
                .padding(values)
                .size(size)
                .then(borderWidth?.let { width -> Modifier.border(width.dp, color, CircleShape) } ?: Modifier)
                .clip(CircleShape)
                .then(onClick?.let { Modifier.clickable { it() } } ?: Modifier)
        )
    }
}

/**
 * Top app bar with the given title and a back button as its navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackTopBar(title: @Composable () -> Unit) {
    TopAppBar(
        title = title,
        navigationIcon = { BackButton() }
    )
}

/**
 * Card for a post's external link. Nothing renders when the post has no externalUri or there is no
 * instance info.
 */
@Composable
fun ExternalEmbed(post: Post) {
    post.externalUri?.let {
        LocalInstanceInfo.current?.let { instanceInfo ->
            val uriString = remember { mutableStateOf<String?>(null) }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(4.dp))
                Card(
                    modifier = Modifier.fillMaxWidth().clickable {
                        // A tap stores the external URI here, and UriDialog below receives it.
                        uriString.value = it
                    }
                ) {
                    ExternalEmbedContent(post, instanceInfo)
                }
            }
            // UriDialog's callback clears the pending URI back to null.
            UriDialog(uriString.value) { uriString.value = null }
        }
    }
}

/**
 * Same layout as ActorCard for a feed, but the handle is the feed creator's and no description is
 * shown.
 */
@Composable
fun FeedCard(
    feed: Feed,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(vertical = 2.5.dp)
            .padding(end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarImage(
            avatar = feed.avatar
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            feed.displayName?.let { displayName ->
                Text(displayName, fontWeight = FontWeight.SemiBold)
            }
            val handle = stringResource(
                Res.string.at_handle,
                feed.creator.handle
            )
            Text(
                text = handle,
                color = onSurfaceAlpha,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Fills all available space with a centred progress spinner.
 */
@Composable
fun LoadingPage() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Fades the player controls in and out according to isControlVisible.
 */
@Composable
fun Overlay(player: VideoPlayerState, isControlVisible: Boolean) {
    AnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visible = isControlVisible,
        enter = fadeIn(
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = 5000f,
            )
        ),
        exit = fadeOut(
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessMedium,
            )
        )
    ) {
        OverlayContent(player)
    }

}

@Composable
fun ParsedContent(
    document: String?,
    onMention: (String) -> Unit,
    onHashtag: (String) -> Unit,
    onLink: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    document ?: return
    MaterialTheme.colorScheme.primary.let { accentColor ->
        // Matches @handles, #hashtags and markdown-style [text](http(s)://uri) links
        val contentRegex = remember {
            // Alternatives start with different characters (@, #, [), so matches never compete at
            // one position. \S+ is greedy, so "@bob," matches with its comma.
            Regex("(?<handle>@\\S+)|(?<hashtag>#\\S+)|(?<link>\\[(?<text>[^]]+)]\\((?<scheme>http(s)?://)(?<uri>\\S*)\\))")
        }
        val linkRegex = remember {
            Regex("\\[(?<text>[^]]+)]\\((?<scheme>http(s)?://)(?<uri>\\S*)\\)")
        }
        // The annotated string is rebuilt only when document changes.
        val annotatedString = remember(document) {
            buildAnnotatedString {
                var lastIndex = 0
                // Walks the matches in order, copying the plain text between them and adding a
                // link span for each match.
                contentRegex.findAll(document).forEach { result ->
                    if (result.range.first > lastIndex) {
                        append(document.substring(lastIndex, result.range.first))
                    }
                    when {
                        // onMention and onHashtag get the handle or tag without its leading "@"
                        // or "#"; the text shows it.
                        result.groups["handle"] != null -> withLink(
                            LinkAnnotation.Clickable("handle") { onMention(result.value.drop(1)) }
                        ) {
                            highlightedText(result.value, accentColor)
                        }

                        result.groups["hashtag"] != null -> withLink(
                            LinkAnnotation.Clickable("hashtag") { onHashtag(result.value.drop(1)) }
                        ) {
                            highlightedText(result.value, accentColor)
                        }

                        // The link is matched again with linkRegex to read its text, scheme and
                        // uri groups; a span is added only when all three are present.
                        result.groups["link"] != null -> {
                            linkRegex.find(result.value)?.let { link ->
                                val text = link.groups["text"]?.value
                                val scheme = link.groups["scheme"]?.value
                                val uri = link.groups["uri"]?.value
                                if (text != null && scheme != null && uri != null) {
                                    withLink(
                                        LinkAnnotation.Clickable("uri") { onLink(scheme + uri) }
                                    ) {
                                        highlightedText(text, accentColor)
                                    }
                                }
                            }
                        }
                    }
                    // range.last is inclusive, so +1 moves to the first character after the match:
                    // a match over 3..6 sets lastIndex to 7.
                    lastIndex = result.range.last + 1
                }
                // Copies any text after the last match; with no matches this copies the whole
                // document, since lastIndex is still 0.
                if (lastIndex < document.length) {
                    append(document.substring(lastIndex))
                }
            }
        }

        Text(
            text = annotatedString,
            modifier = modifier
        )
    }
}

/**
 * Message above a "try again" button with a refresh icon; onClick is passed straight to the
 * button.
 */
@Composable
fun RefreshButton(message: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(message)
        IconTextButton(
            painter = painterResource(Res.drawable.baseline_refresh_24),
            text = stringResource(Res.string.try_again),
            onClick = onClick
        )
    }

}

/**
 * Centres RefreshButton in all available space, as a full-page error with a retry.
 */
@Composable
fun RefreshPage(message: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        RefreshButton(message, onClick)
    }
}

/**
 * Groups settings under a title in the primary colour, with 16dp between the title and the section
 * content.
 */
@Composable
fun SettingsSection(title: String, section: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(
            16.dp
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.primary
        )
        section()
    }
}

/**
 * Title over a description in the secondary colour. The tile is clickable only when onClick is
 * given, so a null onClick gives no ripple.
 */
@Composable
fun SettingsTile(title: String, desc: String, onClick: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxWidth().then(onClick?.let { Modifier.clickable { it() } }
            ?: Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(title)
        Text(desc, color = MaterialTheme.colorScheme.secondary)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareSheet(url: String?, onDismiss: () -> Unit) {
    val instanceInfo = LocalInstanceInfo.current
    val clipboard = LocalClipboard.current
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    // sheetState and scope are remembered before the null check, so they survive url toggling. A
    // null url, or no instance info, shows no sheet.
    if (url != null && instanceInfo != null) {
        // The sheet stays shown while url is non-null; swiping it away or tapping the scrim only
        // calls onDismiss, so the caller has to set url to null.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState
        ) {
            // The actions receive the same scope, clipboard and sheetState, so they can launch
            // work and act on the sheet outside composition.
            ShareSheetActions(
                scope = scope,
                clipboard = clipboard,
                text = url,
                sheetState = sheetState,
                onDismiss = onDismiss,
                instanceState = instanceInfo
            )
        }
    }
}

/**
 * App bar that shows the app name when no title is passed, with TopBarActions using the current
 * nav controller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: (@Composable () -> Unit)? = null
) {
    val navController = LocalNavController.current
    TopAppBar(
        title = title ?: { Text(stringResource(Res.string.app_name)) },
        actions = { TopBarActions(navController) }
    )
}

/**
 * Inline video player for a relative uri on the current instance. A null uri or missing instance
 * info renders nothing.
 */
@Composable
fun Video(uri: String?) {
    uri ?: return
    LocalInstanceInfo.current?.let { instanceInfo ->
        val player = rememberVideoPlayerState(
            audioMode = AudioMode(),
            cacheConfig = CacheConfig()
        )
        val controlsVisible = remember { mutableStateOf(true) }

        // Registered again on every recomposition; hides the controls once playback ends.
        player.setOnPlaybackEnded {
            controlsVisible.value = false
        }

        // Keyed on Unit, so it runs once and suspends until the composable leaves composition. The
        // finally then disposes the player, tying its lifetime to this call site.
        LaunchedEffect(Unit) {
            try {
                awaitCancellation()
            } finally {
                player.dispose()
            }
        }

        // Opens the video again whenever uri changes, using the same player.
        LaunchedEffect(uri) {
            player.openUri(instanceInfo.fqdn + uri)
        }

        val isPlaying = player.isPlaying
        // While not playing, any change to controlsVisible is set back to true, so controls stay
        // shown when paused or stopped. While playing, shown controls fade out after three seconds.
        LaunchedEffect(controlsVisible.value, isPlaying) {
            if (!isPlaying) controlsVisible.value = true
            else if (controlsVisible.value) {
                delay(3000)
                controlsVisible.value = false
            }
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The surface takes the player's aspect ratio. The tap handler has no indication and
            // only shows the controls; hiding them is left to the timer.
            VideoPlayerSurface(
                playerState = player,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(player.aspectRatio)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { controlsVisible.value = true }
            ) {
                Overlay(player, controlsVisible.value)
            }
            // Spinner drawn centred over the surface while the player reports loading.
            if (player.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Returns a fresh Modifier with 8dp horizontal padding; to combine it with other modifiers,
 * callers chain it with then.
 */
fun horizontalPadding(): Modifier {
    return Modifier.padding(horizontal = 8.dp)
}
