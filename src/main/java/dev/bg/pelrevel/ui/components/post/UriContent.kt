/*
 * Lays out the body of the external-link confirmation dialog: a title, a warning, the target uri
 * in the primary colour, and cancel and open buttons aligned to the end. Opening is the only path
 * here that hands the uri to the platform handler, and it always dismisses first.
 */
package dev.bg.pelrevel.ui.components.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.cancel
import pelrevel.shared.generated.resources.open
import pelrevel.shared.generated.resources.uri_warning
import pelrevel.shared.generated.resources.warning

/**
 * UriDialog's card: a warning that [uri] leaves the app, with cancel and open buttons. Both
 * buttons dismiss the dialog; open then hands the uri to [uriHandler].
 */
@Composable
fun UriContent(uri: String, onDismiss: () -> Unit, uriHandler: UriHandler) {
    // Full width, only as tall as its content, with a 16dp inset from the dialog's edges.
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(stringResource(Res.string.warning), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(Res.string.uri_warning))
            // The uri text has no line limit, so the exact target is shown in full before opening.
            Text(uri, color = MaterialTheme.colorScheme.primary)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Cancel only dismisses; the uri is never passed to the handler.
                TextButton(onClick = onDismiss) {
                    Text(stringResource(Res.string.cancel))
                }
                // Only IllegalArgumentException is caught; any other exception from openUri still
                // propagates after the dismissal.
                TextButton(
                    onClick = {
                        onDismiss()
                        // A uri no app can open is dropped; the dialog is already closed.
                        try {
                            uriHandler.openUri(uri)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                ) {
                    Text(stringResource(Res.string.open))
                }
            }
        }
    }
}
