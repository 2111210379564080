package dev.bg.pelrevel.ui.components

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.dp
import dev.bg.pelrevel.InstanceInfoState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.copy_bluesky_link
import pelrevel.shared.generated.resources.copy_pelrevel_link

/**
 * Place this composable at the bottom of the `ModalBottomSheet` to display the buttons.
 *
 * @param scope The [CoroutineScope].
 * @param clipboard The [Clipboard].
 * @param text The text to be copied/shared.
 * @param sheetState The [SheetState].
 * @param onDismiss The callback on dismiss.
 * @param instanceState The [InstanceInfoState].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ColumnScope.ShareSheetActions(
        scope: CoroutineScope,
        clipboard: Clipboard,
        text: String,
        sheetState: SheetState,
        onDismiss: () -> Unit,
        instanceState: InstanceInfoState
) {
    // Buttons are stacked 8dp apart with 12dp below the last one.
    Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(
                onClick = {
                    scope.launch {
                        // hide() suspends until the sheet's hide animation ends, so the copy and
                        // onDismiss run only after the sheet is out of view; if the coroutine is
                        // cancelled during it, neither runs.
                        sheetState.hide()
                        // The clip carries no label, only the text.
                        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(null, text)))
                        onDismiss()
                    }
                }
        ) { ShareSheetButtonLabel(Res.string.copy_bluesky_link) }
        Button(
                onClick = {
                    scope.launch {
                        // The link on the instance is copied before hide, so it is kept even when
                        // hiding is cancelled and onDismiss is skipped.
                        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(null, instanceState.fqdn + text)))
                        sheetState.hide()
                        onDismiss()
                    }
                }
        ) { ShareSheetButtonLabel(Res.string.copy_pelrevel_link) }
    }
}

@Composable private fun ShareSheetButtonLabel(label: StringResource) { Text(stringResource(label)) }
