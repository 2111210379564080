/*
 * Lays out an external link card for a post as a full-width column with 4dp gaps. It reads the
 * optional thumbnail, title, description and link fields from Post, and the fqdn from
 * InstanceInfoState. It holds no state, and every part is derived from the post on each
 * composition.
 */
package dev.bg.pelrevel.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import dev.bg.pelrevel.InstanceInfoState
import dev.bg.pelrevel.data.model.response.Post
import dev.bg.pelrevel.ui.theme.onSurfaceAlpha

/**
 * The card body of an external link: thumbnail, title, description and the link itself. Each
 * missing part is left out; the divider comes only with a description.
 */
@Composable
fun ExternalEmbedContent(post: Post, instanceInfo: InstanceInfoState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // let skips only null values, so an empty thumbnail path still makes an image request for
        // the bare fqdn.
        post.externalThumb?.let { thumb ->
            // The thumbnail is a path joined to the instance's fqdn.
            AsyncImage(
                model = instanceInfo.fqdn + thumb,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(196.dp)
            )
        }
        post.externalTitle?.let { title ->
            Text(title, modifier = horizontalPadding(), fontWeight = FontWeight.SemiBold)
        }
        post.externalDescription?.let { description ->
            Text(description, modifier = horizontalPadding())
            HorizontalDivider(modifier = horizontalPadding())
        }
        // The link row is always present, so a post with no externalUri still ends in a row,
        // showing empty text.
        Text(
            text = post.externalUri.orEmpty(),
            modifier = horizontalPadding(),
            color = onSurfaceAlpha,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The spacer comes after the arrangement's 4dp gap, so there is 8dp in total below the
        // link.
        Spacer(Modifier.height(4.dp))
    }
}
