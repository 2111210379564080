/*
 * Draws a post as a card: optional pin and repost headers, then a row with the author's avatar
 * beside a column holding the author line, parsed text, images, video, a quoted-post link, an
 * external embed and the reply, quote and like counts. PostCard composes the smaller composables
 * in that fixed top-to-bottom order, and the optional parts return early or are skipped when their
 * data is missing. All in-app navigation goes through the controller read from LocalNavController,
 * while links in the text go to the caller's onLinkClick. UriDialog and UriContent form the
 * confirmation step shown before an external uri is opened.
 */
package dev.bg.pelrevel.ui.components.post

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.ui.Route
import dev.bg.pelrevel.ui.components.AvatarImage
import dev.bg.pelrevel.ui.components.ExternalEmbed
import dev.bg.pelrevel.ui.components.ParsedContent
import dev.bg.pelrevel.ui.theme.onSurfaceAlpha
import dev.bg.pelrevel.ui.util.horizontalContentPadding
import dev.bg.pelrevel.ui.util.invisibleClickable
import dev.bg.pelrevel.util.format
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.at_handle
import pelrevel.shared.generated.resources.baseline_chat_bubble_24
import pelrevel.shared.generated.resources.baseline_favorite_24
import pelrevel.shared.generated.resources.baseline_keep_24
import pelrevel.shared.generated.resources.baseline_repeat_24
import pelrevel.shared.generated.resources.could_not_auto_load_quoted_post
import pelrevel.shared.generated.resources.day_unit
import pelrevel.shared.generated.resources.hour_unit
import pelrevel.shared.generated.resources.minute_unit
import pelrevel.shared.generated.resources.now_lowercase
import pelrevel.shared.generated.resources.pinned
import pelrevel.shared.generated.resources.reposted_by
import pelrevel.shared.generated.resources.view
import pelrevel.shared.generated.resources.week_unit
import pelrevel.shared.generated.resources.year_unit

/**
 * Post card with pin and repost headers, the author's avatar on the left
 * and the content column on the right.
 */
@Composable
fun PostCard(
    post: Post,
    repostedBy: String?,
    onLinkClick: (String) -> Unit
) {
    // Read once here and captured by the card, avatar, mention and image callbacks below.
    val navController = LocalNavController.current
    // Shared by the content row, the text column and ParsedContent, so all three start from full
    // width.
    val contentBoxSizeModifier = Modifier.fillMaxWidth()
    // No start padding, so the avatar lines up with the card's horizontal content padding.
    val avatarPadding = PaddingValues(top = 4.dp, end = 4.dp, bottom = 4.dp)
    // A tap anywhere on the card opens the post. The avatar has its own handler that opens the
    // profile.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .horizontalContentPadding()
            .invisibleClickable { navController.navigate(Route.Post(post.authorDid, post.id)) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pin header
        Pin(isPinned = post.pin)
        
        // Repost header
        Repost(repostedBy = repostedBy, isRepost = post.repost)

        // Main Content Row
        Row(
            modifier = contentBoxSizeModifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Profile navigation uses authorDid, the same id the post route uses, rather than the
            // handle.
            AvatarImage(
                avatar = post.authorAvatar,
                values = avatarPadding,
                onClick = { navController.navigate(Route.Profile(post.authorDid)) }
            )
            
            // The shared full-width modifier gains weight here, so this column fills only what the
            // avatar leaves.
            Column(
                modifier = contentBoxSizeModifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Author Row
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // A null authorName draws no name, leaving the handle first in the row.
                    post.authorName?.let { name ->
                        val displayName = if (name.length > 32) name.take(32) + "..." else name
                        Text(
                            text = displayName,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Only the handle is weighted, so it takes the width left after the name and
                    // pushes the time to the row's end.
                    Text(
                        text = stringResource(Res.string.at_handle, post.authorHandle),
                        modifier = Modifier.weight(1f),
                        color = onSurfaceAlpha,
                        maxLines = 1
                    )
                    // RelativeTime draws nothing for a null createdAt, so the row then ends with
                    // the handle.
                    RelativeTime(isoDate = post.createdAt)
                }

                // Post text
                ParsedContent(
                    document = post.content,
                    onMention = { navController.navigate(Route.Profile(it)) },
                    onHashtag = { },
                    onLink = onLinkClick,
                    modifier = contentBoxSizeModifier
                )

                // Contents
                val images = post.images
                // The spacer is added only with images, so posts without them have no extra gap.
                if (!images.isNullOrEmpty()) {
                    // The 4dp gap separates the images from the parsed text above them.
                    Spacer(Modifier.height(4.dp))
                    // The whole list travels with the tapped index in the images route.
                    Images(
                        list = images,
                        onClickImage = { index -> navController.navigate(Route.Images(images, index)) }
                    )
                }
                // With no playlist, this draws nothing.
                Video(playlist = post.playlist, thumbnail = post.playlistThumbnail)

                // QuotedPost draws only a link card to the quoted post, not its content; the
                // counts row always closes the column.
                QuotedPost(did = post.quotedDid, id = post.quotedId)
                ExternalEmbed(post = post)
                InteractionRow(post)
            }
        }
    }


}

// ---- Quoted post -----------------------------------------------------------

@Composable
fun QuotedPost(did: String?, id: String?) {
    val navController = LocalNavController.current
    // Both parts of the reference are needed to navigate; if either is missing, no card is drawn.
    if (did == null || id == null) return
    // The whole tinted card is the tap target and opens the quoted post through the same post
    // route the outer card uses; the 4dp elevation colour sets it apart from the card behind it.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { navController.navigate(Route.Post(did, id)) },
        shape = CardDefaults.shape,
        color = MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
    ) {
        // SpaceBetween with weights 0.75 and 0.25 gives the message three quarters of the width
        // and the view label the remaining quarter.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(Res.string.could_not_auto_load_quoted_post),
                modifier = Modifier.weight(0.75f),
                fontSize = 12.sp
            )
            // fillMaxWidth inside its weighted slot lets TextAlign.End push the label to the
            // card's right edge.
            Text(
                stringResource(Res.string.view),
                modifier = Modifier
                    .weight(0.25f)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Draws one counter: a 20dp icon with no content description, followed by the formatted count.
 */
@Composable
fun Interaction(
    icon: Painter,
    count: Int?,
) {
    // The icon and the count share this 60% alpha tint.
    val interactionColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = interactionColor
        )
        // A missing count is shown as 0.
        Text(text = (count ?: 0).format(), color = interactionColor, fontSize = 12.sp)
    }
}

/**
 * Three counters in fixed order, reply then quote then like, spaced 24dp apart; each receives the
 * post's count as it is, nulls included.
 */
@Composable
fun InteractionRow(post: Post) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Interaction(
            icon = painterResource(Res.drawable.baseline_chat_bubble_24),
            count = post.replyCount,
        )

        Interaction(
            icon = painterResource(Res.drawable.baseline_repeat_24),
            count = post.quoteCount,
        )

        Interaction(
            icon = painterResource(Res.drawable.baseline_favorite_24),
            count = post.likeCount,
        )

    }
}

/**
 * Draws the post's age as a short count and unit, falling back to the lowercase now label.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun RelativeTime(isoDate: String?) {
    // With no date, nothing is drawn, so no time label appears in the author row.
    if (isoDate == null) return

    // Computed again only for another date; the label is not refreshed as time passes.
    val countAndUnit = remember(isoDate) {
        val now = Clock.System.now()
        // Appending "Z" reads the timestamp as UTC, so the input is expected to carry no zone
        // offset of its own.
        val then = Instant.parse(isoDate + "Z")
        // A Duration between now and the post; each check below converts it again, cutting off any
        // fraction.
        val diff = now - then
        // The checks run top to bottom, and the first that holds picks the unit.
        when {
            // Each branch takes the largest unit with a count of at least one, and toLong drops
            // any remainder: 800 days gives 2 years and 20 days gives 2 weeks. A year is counted
            // as 365 days.
            diff.toLong(DurationUnit.DAYS) >= 365L -> {
                val years = diff.toLong(DurationUnit.DAYS) / 365L
                years to Res.string.year_unit
            }

            // Ages of 7 to 364 days fall here, so 364 days shows as 52 weeks.
            diff.toLong(DurationUnit.DAYS) >= 7L -> {
                val weeks = diff.toLong(DurationUnit.DAYS) / 7L
                weeks to Res.string.week_unit
            }

            diff.toLong(DurationUnit.DAYS) >= 1L -> {
                // Ages of 1 to 6 days fall here, so 3 days and 20 hours shows as 3 days.
                val days = diff.toLong(DurationUnit.DAYS)
                days to Res.string.day_unit
            }

            // Reached only when the age is under one day, so this shows 1 to 23 hours.
            diff.toLong(DurationUnit.HOURS) >= 1L -> {
                // For example, 5 hours and 59 minutes shows as 5 hours.
                val hours = diff.toLong(DurationUnit.HOURS)
                hours to Res.string.hour_unit
            }

            // Reached only when the age is under one hour, so this shows 1 to 59 minutes.
            diff.toLong(DurationUnit.MINUTES) >= 1L -> {
                // Below one minute, toLong gives 0, which fails this check and leaves the pair
                // null.
                val minutes = diff.toLong(DurationUnit.MINUTES)
                minutes to Res.string.minute_unit
            }

            else -> null
        }
    }
    // Each unit string receives the count as its argument. A null pair means an age under one
    // minute, or a timestamp later than now, because negative values fail every check above; both
    // show the "now" label.
    val text = countAndUnit?.let { stringResource(countAndUnit.second, countAndUnit.first) }
        ?: stringResource(Res.string.now_lowercase)
    Text(
        text = text,
        color = onSurfaceAlpha,
        textAlign = TextAlign.End,
        maxLines = 1
    )
}

@Composable
fun Video(
    playlist: String?,
    thumbnail: String?
) {
    // Returns before drawing anything when there is no playlist.
    playlist ?: return
    // The fully qualified name reaches the component in dev.bg.pelrevel.ui.components, which this
    // file does not import, instead of this same-named function.
    dev.bg.pelrevel.ui.components.Video(playlist)
}

/**
 * Header line for reposts, drawn above the content row and below any pin header.
 */
@Composable
fun Repost(
    repostedBy: String?,
    isRepost: Boolean,
) {
    // The header needs both the repost flag and a name to show; a repost without a name gets no
    // header.
    if (isRepost && repostedBy != null) {
        // This uses the same 56.dp start indent as the pin header, so the two stack aligned above
        // the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(
                painter = painterResource(Res.drawable.baseline_repeat_24),
                contentDescription = stringResource(Res.string.reposted_by, repostedBy),
                modifier = Modifier.size(14.dp),
                tint = onSurfaceAlpha
            )
            // One line with ellipsis keeps the header to a single line however long the reposter's
            // name is.
            Text(
                text = stringResource(Res.string.reposted_by, repostedBy),
                color = onSurfaceAlpha,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun Pin(
    isPinned: Boolean,
) {
    // An unpinned post draws nothing, so no empty space is left above the repost header.
    if (isPinned) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(
                painter = painterResource(Res.drawable.baseline_keep_24),
                contentDescription = stringResource(Res.string.pinned),
                modifier = Modifier.size(14.dp),
                tint = onSurfaceAlpha
            )
            Text(
                text = stringResource(Res.string.pinned),
                color = onSurfaceAlpha,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Shows a modal confirmation for opening uri, drawn by UriContent, for as long as uri is non-null.
 */
@Composable
fun UriDialog(uri: String?, onDismiss: () -> Unit) {
    // Read in the calling composition and handed to UriContent as an argument.
    val uriHandler = LocalUriHandler.current
    // A null uri shows no dialog, so the caller closes it by clearing uri, typically from
    // onDismiss.
    uri?.let { uri ->
        Dialog(
            onDismissRequest = onDismiss,
            content = { UriContent(uri, onDismiss, uriHandler) },
        )
    }
}
