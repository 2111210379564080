/*
 * Builds the settings screen in Compose and formats cache sizes for display. SettingsScreen gets
 * its view model from Koin, reads the navigator, snackbar host and instance info from composition
 * locals, and collects the model's state. It hands these to a remembered SettingsSlot, which is
 * drawn first, followed by the instance feature section when instance info exists. ImageCacheSize
 * turns byte counts into text through formatBytes and round. Feature draws one check or cross row
 * per server capability.
 */
package dev.bg.pelrevel.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dev.bg.pelrevel.LocalInstanceInfo
import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.LocalSnackbar
import dev.bg.pelrevel.ui.screens.post.InstanceFeaturesSettings
import io.github.daldelin.composemediaplayer.AudioMode
import io.github.daldelin.composemediaplayer.CacheConfig
import io.github.daldelin.composemediaplayer.rememberVideoPlayerState
import kotlin.math.pow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.baseline_check_24
import pelrevel.shared.generated.resources.baseline_close_24
import pelrevel.shared.generated.resources.disk_cache_size
import pelrevel.shared.generated.resources.image_cache_size
import pelrevel.shared.generated.resources.instance_features
import pelrevel.shared.generated.resources.memory_cache_size
import pelrevel.shared.generated.resources.server_feature_following_short
import pelrevel.shared.generated.resources.server_feature_nsfw_short
import pelrevel.shared.generated.resources.server_feature_registration_short
import pelrevel.shared.generated.resources.server_feature_timeline_short

@Composable
fun SettingsScreen(model: SettingsViewModel = koinViewModel()) {
    val navigator = LocalNavController.current
    val snackbar = LocalSnackbar.current
    val instance = LocalInstanceInfo.current
    val scope = rememberCoroutineScope()
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val state = model.state.collectAsStateWithLifecycle()

    val mediaPlayerState = rememberVideoPlayerState(AudioMode(), CacheConfig())
    // The slot is rebuilt only when one of these keys changes, and state is passed as its State
    // holder rather than as a snapshot of its current value.
    val slot = remember(mediaPlayerState, model, scope, snackbar, navigator, state) {
        SettingsSlot(mediaPlayerState, model, scope, snackbar, navigator, state)
    }

    Scaffold(
        topBar = { },
        content = { padding ->
            Column(
                modifier = Modifier.padding(padding).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                slot()
                // With no instance info, the feature section is left out entirely.
                instance?.let { InstanceFeaturesSettings(model, it) }
            }
        }
    )
}

@Composable
fun ImageCacheSize(memoryCacheBytes: Long?, diskCacheBytes: Long?) {
    // Keyed on the raw count, so the string is reformatted only when that count changes; a null
    // count shows as 0B.
    val memory = remember(memoryCacheBytes) { formatBytes(memoryCacheBytes) }
    val disk = remember(diskCacheBytes) { formatBytes(diskCacheBytes) }

    Column {
        Text(stringResource(Res.string.image_cache_size))
        Text(
            stringResource(Res.string.memory_cache_size, memory),
            color = MaterialTheme.colorScheme.secondary
        )
        Text(
            stringResource(Res.string.disk_cache_size, disk),
            color = MaterialTheme.colorScheme.secondary
        )
    }
}

@Composable
fun InstanceFeatures() {
    val instance = LocalInstanceInfo.current

    // A missing instance makes every flag null, which Feature draws the same way as a disabled
    // feature.
    Column {
        Text(stringResource(Res.string.instance_features))
        Feature(stringResource(Res.string.server_feature_registration_short), instance?.registration)
        Feature(stringResource(Res.string.server_feature_following_short), instance?.following)
        Feature(stringResource(Res.string.server_feature_timeline_short), instance?.timeline)
        Feature(stringResource(Res.string.server_feature_nsfw_short), instance?.nsfw)
    }
}

@Composable
fun Feature(name: String, enabled: Boolean?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Comparing with true folds null and false together, so only an explicit true gets the
        // check icon. The icon has no content description, so the name text carries the meaning.
        Icon(
            painter = painterResource(
                if (enabled == true) Res.drawable.baseline_check_24 else Res.drawable.baseline_close_24
            ),
            contentDescription = null,
            modifier = Modifier
        )
        // Names stay on one line and are cut with an ellipsis, drawn at 40 percent opacity of the
        // surface content color.
        Text(
            name,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

@Composable
fun LoginFeaturesBanner() {
    // Padding comes before clip, so the vertical margin stays outside the rounded 12 dp corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp)),
        color = MaterialTheme.colorScheme.primaryContainer
    ) { }
}

/**
 * Picks the largest binary unit the value reaches, divides by that power of 1024 and rounds to two
 * decimals. For example, 1536 gives 1.5KB and 5,000,000 gives 4.77MB. The result is a Double, so
 * an exact unit prints with a trailing zero: 1024 gives 1.0KB.
 */
fun formatBytes(bytes: Long?): String {
    if (bytes == null) return "0B"
    return when {
        // Thresholds are checked from largest to smallest, so the first match is the biggest unit
        // that fits. These products fit in Int and are widened for the Long comparison.
        bytes >= 1024 * 1024 * 1024 ->
            "${round(bytes / (1024.0 * 1024.0 * 1024.0), 2)}GB"
        bytes >= 1024 * 1024 ->
            "${round(bytes / (1024.0 * 1024.0), 2)}MB"
        bytes >= 1024 ->
            "${round(bytes / 1024.0, 2)}KB"

        else -> bytes.toString() + "B"
    }
}

// Rounds to the given number of decimals (ties to even, as kotlin.math.round does)
private fun round(value: Double, decimals: Int): Double {
    // Scaling by 10 to the power of decimals moves the digits to keep left of the point before
    // rounding. With 2 decimals, 4.76837 becomes 476.837, rounds to 477 and divides back to 4.77.
    val factor = 10.0.pow(decimals)
    return kotlin.math.round(value * factor) / factor
}
