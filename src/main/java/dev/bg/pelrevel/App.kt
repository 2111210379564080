/*
 * Sets up the app's theme and shared UI state, then composes Navigation. Inside MaterialTheme it
 * creates the nav controller and snackbar state, collects the stored instance settings, installs
 * the Koin image loader as Coil's singleton and tracks the layout type. All four values reach the
 * screens only through the composition locals declared here. The repository and the loader come
 * from koinInject, so App must run under a Koin application.
 */
package dev.bg.pelrevel

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.ImageLoader
import coil3.SingletonImageLoader
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.ui.Navigation
import dev.bg.pelrevel.ui.theme.getTheme
import dev.bg.pelrevel.util.ktx.LayoutType
import dev.bg.pelrevel.util.ktx.OnLayoutChange
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Reading it outside App's CompositionLocalProvider runs the error lambda, which throws
 * IllegalStateException.
 */
val LocalNavController = staticCompositionLocalOf<NavHostController> { error("No Navigator") }

val LocalSnackbar = staticCompositionLocalOf<SnackbarHostState> {
    error("No SnackbarHostState")
}

/**
 * compositionLocalOf because this value changes whenever OnLayoutChange reports, so only readers
 * recompose; the static locals above hold objects fixed for this composition.
 */
val LocalLayoutType =
    compositionLocalOf<LayoutType> { error("No LayoutType") }

/**
 * Nullable on purpose: null is provided while instance settings are still being read; only a
 * missing provider throws.
 */
val LocalInstanceInfo =
    compositionLocalOf<InstanceInfoState?> { error("No InstanceInfoState") }

@Composable
fun App() {
    val context = LocalContext.current
    // Read before MaterialTheme so its color scheme and typography apply to everything below,
    // Navigation included.
    val currentTheme = getTheme()

    MaterialTheme(
        colorScheme = currentTheme.colorScheme,
        typography = currentTheme.typography
    ) {
        val navController = rememberNavController()
        // Remembered so queued snackbars survive recomposition.
        val snackbarHostState = remember { SnackbarHostState() }
        // koinInject resolves only under a Koin application, which AppContentBody's root wraps
        // around App.
        val repository = koinInject<StoreRepository>()

        // Null until the stored instance settings have been read
        val instanceInfo = repository.getInstanceInfoFlow().collectAsStateWithLifecycle(null).value

        // parametersOf hands this composable's context to the ImageLoader definition; the remember
        // below runs setUnsafe again only when Koin returns a different loader.
        val singletonLoader = koinInject<ImageLoader> { parametersOf(context) }
        // The Koin-provided loader built with this context serves the app's images, also when the
        // content starts again in the same process with a new Koin.
        remember(singletonLoader) { SingletonImageLoader.setUnsafe(singletonLoader) }

        // Starts as Compact until OnLayoutChange reports the actual layout.
        var layoutType by remember { mutableStateOf(LayoutType.Compact) }
        // The callback only stores the reported type; screens get the new value through
        // LocalLayoutType on the next recomposition.
        OnLayoutChange {
            layoutType = it
        }

        // Navigation reads the nav controller, snackbar state and instance info from here;
        // anything composed outside this block gets the locals' error lambdas instead.
        CompositionLocalProvider(
            LocalNavController provides navController,
            LocalSnackbar provides snackbarHostState,
            LocalLayoutType provides layoutType,
            LocalInstanceInfo provides instanceInfo
        ) {
            Navigation()
        }
    }
}
