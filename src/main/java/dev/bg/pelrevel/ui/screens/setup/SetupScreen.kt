/*
 * Runs the first-run setup flow. The user enters a server URL, then sees which features that
 * server offers and either logs in or skips. SetupScreen reads its progress from the view model's
 * state and the current instance info from a composition local. Whether that info carries an fqdn
 * decides which of the two steps is drawn. User actions go back to the model through callbacks,
 * errors appear as snackbars, and completion navigates to a tab and removes setup from the back
 * stack.
 */
package dev.bg.pelrevel.ui.screens.setup

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.bg.pelrevel.LocalInstanceInfo
import dev.bg.pelrevel.LocalLayoutType
import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.LocalSnackbar
import dev.bg.pelrevel.ui.components.LoadingPage
import dev.bg.pelrevel.ui.components.buttons.BackButtonBox
import dev.bg.pelrevel.ui.components.buttons.LoadingButton
import dev.bg.pelrevel.ui.Route
import dev.bg.pelrevel.util.ktx.LayoutType
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.baseline_check_24
import pelrevel.shared.generated.resources.baseline_close_24
import pelrevel.shared.generated.resources.get_started
import pelrevel.shared.generated.resources.get_started_description
import pelrevel.shared.generated.resources.login_button
import pelrevel.shared.generated.resources.login_description
import pelrevel.shared.generated.resources.logo
import pelrevel.shared.generated.resources.password
import pelrevel.shared.generated.resources.server_feature_following
import pelrevel.shared.generated.resources.server_feature_nsfw
import pelrevel.shared.generated.resources.server_feature_registration
import pelrevel.shared.generated.resources.server_feature_timeline
import pelrevel.shared.generated.resources.instance_url
import pelrevel.shared.generated.resources.server_fqdn_placeholder
import pelrevel.shared.generated.resources.skip
import pelrevel.shared.generated.resources.username
import pelrevel.shared.generated.resources.welcome

/**
 * Hosts both setup steps in one screen. AnimatedContent switches between them on the instance's
 * fqdn, and neither step pushes a navigation route.
 */
@Composable
fun SetupScreen(model: SetupViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    val snackbarHostState = LocalSnackbar.current
    val layoutType = LocalLayoutType.current
    // Instance info comes from the composition. A non-null fqdn selects the second step, and a
    // non-null token chooses Home over Search once setup completes.
    val info = LocalInstanceInfo.current
    // collectAsState recomposes the screen each time the model emits a new state, so loading,
    // error and complete are always read fresh.
    val state by model.state.collectAsState()
    // The typed URL lives here rather than inside Info, so the exact text shown is what
    // checkInstance receives. rememberSaveable keeps it across configuration changes.
    var fqdn by rememberSaveable { mutableStateOf("") }
    // Keyed on the error value, so the effect relaunches only when the error changes. A new error
    // equal to the previous one shows no second snackbar.
    LaunchedEffect(key1 = state.error) {
        state.error?.let { error ->
            snackbarHostState.showSnackbar(error.message)
        }
    }
    // Comparing with true treats null and false alike, so only a completed setup triggers
    // navigation.
    LaunchedEffect(key1 = state.complete) {
        if (state.complete == true) {
            // A login opens the timeline; without an account Search is the only tab.
            navController.navigate(if (info?.token != null) Route.BottomNavRoute.Home else Route.BottomNavRoute.Search) {
                // Removing Setup from the back stack, inclusive of itself, stops Back from the tab
                // returning to this screen.
                popUpTo(Route.Setup) { inclusive = true }
            }
        }
    }
    // While loading, LoadingPage replaces the whole setup layout, including whichever step was
    // showing.
    if (state.loading) {
        LoadingPage()
    } else {
        // Without a known instance the server is asked for first, then its features and the login are shown
        AnimatedContent(targetState = info?.fqdn,) { targetFqdn ->
            if (targetFqdn == null) {
                // The wide layout places the welcome panel and the URL form side by side with
                // equal weights. Narrower layouts stack them in a column.
                if (layoutType == LayoutType.Wide) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Welcome(modifier = Modifier.weight(1f))
                        // The divider spans 60% of the row height, so it never touches the top or
                        // bottom edge.
                        VerticalDivider(modifier = Modifier.fillMaxHeight(0.6f))
                        // onClick reads the fqdn variable when pressed, so it sends the latest
                        // typed text, not the value from an earlier composition.
                        Info(
                            loading = state.loading,
                            fqdn = fqdn,
                            modifier = Modifier.weight(1f),
                            onChange = { fqdn = it },
                            onClick = { model.checkInstance(fqdn) },
                        )

                    }
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.SpaceAround
                    ) {
                        Welcome()
                        Info(
                            loading = state.loading,
                            fqdn = fqdn,
                            onChange = { fqdn = it },
                            onClick = { model.checkInstance(fqdn) },
                        )
                    }
                }
            } else {
                // The back control calls the model's goBack rather than popping navigation, since
                // both steps are drawn by this one screen.
                BackButtonBox { model.goBack() }
                // Mirrors the first step's layout choice: feature list and login side by side when
                // wide, stacked otherwise.
                if (layoutType == LayoutType.Wide) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        InstanceInfoDetails(modifier = Modifier.weight(1f))
                        VerticalDivider(modifier = Modifier.fillMaxHeight(0.6f))
                        // Skip and login are bound straight to the model as method references, so
                        // Account needs no knowledge of the model.
                        Account(
                            loading = state.loading,
                            modifier = Modifier.weight(1f),
                            onSkip = model::skip,
                            onLogin = model::login,
                        )
                    }
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.SpaceAround
                    ) {
                        InstanceInfoDetails()
                        Account(
                            loading = state.loading,
                            onSkip = model::skip,
                            onLogin = model::login
                        )
                    }
                }
            }
        }
    }
}

/**
 * Decorative header showing a title and the logo on a primary-container surface with the card
 * shape. The logo has no content description, so accessibility services skip it.
 */
@Composable
fun Welcome(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(Res.string.welcome),
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
        )
        androidx.compose.material3.Surface(
            shape = CardDefaults.shape,
            color = MaterialTheme.colorScheme.primaryContainer,
            content = {
                Box(modifier = Modifier.padding(16.dp)) {
                    Image(
                        painter = painterResource(Res.drawable.logo),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(128.dp)
                    )
                }
            }
        )
    }
}

/**
 * Stateless URL form. The caller owns the text through fqdn and onChange and decides what happens
 * when the button is pressed.
 */
@Composable
fun Info(
    loading: Boolean,
    fqdn: String,
    modifier: Modifier = Modifier,
    onChange: (String) -> Unit,
    onClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val fqdnRegex = remember { Regex(pattern = "^http(s)?://.*$") }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text(
            text = stringResource(Res.string.get_started_description),
            textAlign = TextAlign.Center
        )
        OutlinedTextField(
            value = fqdn,
            onValueChange = onChange,
            label = { Text(text = stringResource(Res.string.instance_url)) },
            placeholder = { Text(text = stringResource(Res.string.server_fqdn_placeholder)) },
        )
        // Focus is cleared before the callback so the text field gives up focus as the check
        // starts. The button stays disabled while loading or until the URL matches the pattern.
        LoadingButton(
            loading = loading,
            onClick = {
                focusManager.clearFocus()
                onClick()
            },
            enabled = !loading && fqdnRegex.matches(fqdn),
            content = { Text(text = stringResource(Res.string.get_started)) },
        )
    }
}

/**
 * Login form that keeps its own username and password. It hands them out only when login is
 * pressed, so the caller sees no intermediate edits.
 */
@Composable
fun Account(
    loading: Boolean,
    modifier: Modifier = Modifier,
    onSkip: () -> Unit,
    onLogin: (username: String, password: String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // rememberSaveable lets both fields survive configuration changes, such as switching between
    // the wide and narrow layouts.
    var username by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text(
            text = stringResource(Res.string.login_description),
            textAlign = TextAlign.Center,
        )
        OutlinedTextField(
            value = username,
            onValueChange = { username = it },
            label = { Text(text = stringResource(Res.string.username)) }
        )
        // PasswordVisualTransformation masks only what is displayed. The password variable, and
        // what onLogin receives, is the unmasked text.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(text = stringResource(Res.string.password)) },
            visualTransformation = PasswordVisualTransformation(),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Skip has no enabled condition and stays clickable during loading, unlike the login
            // button beside it.
            OutlinedButton(
                onClick = {
                    focusManager.clearFocus()
                    onSkip()
                },
                content = { Text(text = stringResource(Res.string.skip)) },
            )
            // Login is gated only on loading. Empty username or password values are still passed
            // to onLogin.
            LoadingButton(
                loading = loading,
                onClick = {
                    focusManager.clearFocus()
                    onLogin(username, password)
                },
                enabled = !loading,
                content = { Text(text = stringResource(Res.string.login_button)) },
            )
        }

    }
}

/**
 * Reads instance info from the composition local rather than taking parameters. When that info is
 * null, each feature receives null and renders as unsupported.
 */
@Composable
fun InstanceInfoDetails(modifier: Modifier = Modifier) {
    val info = LocalInstanceInfo.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Feature(
            feature = stringResource(Res.string.server_feature_following),
            supported = info?.following,
        )
        Feature(
            feature = stringResource(Res.string.server_feature_timeline),
            supported = info?.timeline
        )
        Feature(
            feature = stringResource(Res.string.server_feature_registration),
            supported = info?.registration
        )
        Feature(
            feature = stringResource(Res.string.server_feature_nsfw),
            supported = info?.nsfw
        )
    }
}

/**
 * Draws one feature row with an icon column and a label column. Only supported == true shows the
 * check icon; false and null both show the close icon.
 */
@Composable
fun Feature(feature: String, supported: Boolean?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // With weights 0.33 and 1, the icon box gets about a quarter of the leftover width (0.33 /
        // 1.33 ≈ 25%). CenterEnd pushes each icon against the label column so the icons line up
        // down the list.
        Box(modifier = Modifier.weight(0.33f), contentAlignment = Alignment.CenterEnd) {
            val icon = if (supported == true) {
                painterResource(Res.drawable.baseline_check_24)
            } else {
                painterResource(Res.drawable.baseline_close_24)
            }
            Icon(painter = icon, null, modifier = Modifier)
        }
        // The label takes the remaining weight and can wrap onto further lines. Top alignment
        // keeps the icon level with the label's first line.
        Text(text = feature, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
    }
}
