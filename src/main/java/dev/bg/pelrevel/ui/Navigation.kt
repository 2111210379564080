/*
 * Root navigation screen. It turns bus events into snackbars, waits for instance info, then lays
 * out the navigation suite, a scaffold with the snackbar host, and the NavHost. The bus collector
 * starts first and keeps running while the loading page shows; after an AuthExpired or
 * RequiresAuth message is gone, it sends the user to Setup. Once instance info is present, the
 * ScaffoldInfo built from it supplies the suite's items, the start destination and which
 * destinations show the suite. The current back stack entry drives item selection and suite
 * visibility.
 */
package dev.bg.pelrevel.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.rememberNavigationSuiteScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState

import dev.bg.pelrevel.LocalInstanceInfo
import dev.bg.pelrevel.LocalNavController
import dev.bg.pelrevel.LocalSnackbar
import dev.bg.pelrevel.data.AuthExpired
import dev.bg.pelrevel.data.CustomResource
import dev.bg.pelrevel.data.RequiresAuth
import dev.bg.pelrevel.ui.components.LoadingPage
import dev.bg.pelrevel.ui.screens.feed.FeedScreen
import dev.bg.pelrevel.ui.screens.following.FollowingScreen
import dev.bg.pelrevel.ui.screens.home.HomeScreen
import dev.bg.pelrevel.ui.screens.image.ImageScreen
import dev.bg.pelrevel.ui.screens.post.PostScreen
import dev.bg.pelrevel.ui.screens.profile.ProfileScreen
import dev.bg.pelrevel.ui.screens.saved.SavedScreen
import dev.bg.pelrevel.ui.screens.search.SearchScreen
import dev.bg.pelrevel.ui.screens.settings.SettingsScreen
import dev.bg.pelrevel.ui.screens.setup.SetupScreen

import kotlinx.coroutines.flow.Flow

import org.jetbrains.compose.resources.getString
import org.koin.compose.viewmodel.koinViewModel
import pelrevel.shared.generated.resources.Res
import pelrevel.shared.generated.resources.authentication_expired
import pelrevel.shared.generated.resources.login_required

/**
 * bus defaults to model.bus; only the parameter is collected, so a flow passed here takes the view
 * model's place.
 */
@Composable
fun Navigation(model: RootViewModel = koinViewModel(), bus: Flow<Any> = model.bus) {
    // All three come from App's provider; composed anywhere else, these reads throw.
    val nav = LocalNavController.current
    val snackbar = LocalSnackbar.current
    val instanceInfo = LocalInstanceInfo.current

    // Shows messages posted on the bus for as long as the composition lives
    LaunchedEffect(bus, snackbar, nav) {
        // Events are handled one at a time: the next one is not taken until showSnackbar and any
        // navigation for the current one return. Changing bus, snackbar or nav cancels this
        // collector and starts a new one.
        bus.collect {
            // Bus events other than these three are skipped without touching the snackbar.
            val message = when (it) {
                is CustomResource -> getString(it.resource, *it.parameters)
                is AuthExpired -> getString(Res.string.authentication_expired)
                is RequiresAuth -> getString(Res.string.login_required)
                else -> return@collect
            }
            // Clears any snackbar already on screen so the new message replaces it instead of
            // waiting behind it.
            snackbar.currentSnackbarData?.dismiss()
            snackbar.showSnackbar(message)

            // showSnackbar suspends until the message is dismissed or times out, so this
            // navigation to Setup only happens after that.
            if (it is AuthExpired || it is RequiresAuth) {
                // navigate pushes Setup on top of the current back stack; nothing is popped here.
                nav.navigate(Route.Setup)
            }
        }
    }

    // Instance info is still loading
    if (instanceInfo == null) {
        // The bus collector above is launched before this return, so it keeps running while the
        // loading page shows.
        LoadingPage()
        // Nothing below, including the NavHost and its back stack, is composed until instance info
        // is present.
        return
    }

    // This stays null until the NavHost below puts an entry on the back stack; the selection check
    // below then matches no item.
    val destination = nav.currentBackStackEntryAsState().value?.destination
    // Remembered across recompositions, so show and hide always act on the same scaffold state.
    val scaffold = rememberNavigationSuiteScaffoldState()

    // ScaffoldInfo is rebuilt only when instanceInfo changes, not on every recomposition.
    val scaffoldInfo = remember(instanceInfo) {
        derivedStateOf {
            ScaffoldInfo(instanceInfo)
        }
    }.value

    // Shows or hides the navigation suite depending on the current destination
    LaunchedEffect(destination) {
        // A new destination cancels this effect's coroutine, including a show or hide still
        // running, and starts over with the new destination.
        if (scaffoldInfo.isNavigationVisible(destination)) {
            scaffold.show()
        } else {
            scaffold.hide()
        }
    }

    // Clicks call navigate with no options, so each one pushes a new entry for the item's route.
    NavigationSuiteScaffold(
        navigationSuiteItems = {
            scaffoldInfo.items.forEach { navItem ->
                item(
                    selected = destination?.hierarchy?.any {
                        // Matching anywhere in the hierarchy keeps an item selected on nested
                        // destinations below its route; a null destination selects nothing.
                        it.hasRoute(navItem.route::class)
                    } == true,
                    onClick = {
                        nav.navigate(navItem.route)
                    },
                    label = { Text(navItem.label) },
                    icon = { Icon(navItem.icon, null) },
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        state = scaffold,
    ) {
        // This inner Scaffold holds the SnackbarHost the bus collector writes to, and its padding
        // is applied to the NavHost.
        Scaffold(
            snackbarHost = {
                SnackbarHost(hostState = snackbar)
            },
        ) { paddingValues ->
            Column(modifier = Modifier.fillMaxSize()) {
                // Forward moves fade and slide in from the start over 200 ms while the old screen
                // only fades; on back, the returning screen shows at once and the popped one fades
                // and slides toward the end.
                NavHost(
                    modifier = Modifier.weight(1F).padding(paddingValues),
                    navController = nav,
                    startDestination = scaffoldInfo.startDestination,
                    enterTransition = {
                        fadeIn(
                            animationSpec = tween(200, easing = LinearEasing)
                        ) + slideIntoContainer(
                            animationSpec = tween(200, easing = EaseIn),
                            towards = AnimatedContentTransitionScope.SlideDirection.Start
                        )
                    }, exitTransition = {
                        fadeOut(
                            animationSpec = tween(200, easing = LinearEasing)
                        )
                    }, popEnterTransition = {
                        EnterTransition.None
                    }, popExitTransition = {
                        fadeOut(
                            animationSpec = tween(200, easing = LinearEasing)
                        ) + slideOutOfContainer(
                            animationSpec = tween(200, easing = EaseOut),
                            towards = AnimatedContentTransitionScope.SlideDirection.End
                        )
                    }
                ) {
                    // Every route the code navigates to, including Setup from the bus and each
                    // suite item, needs an entry here; navigating to a route not registered in
                    // this graph throws.
                    composable<Route.Setup> { SetupScreen() }
                    composable<Route.BottomNavRoute.Home> { HomeScreen() }
                    composable<Route.BottomNavRoute.Following> { FollowingScreen() }
                    composable<Route.BottomNavRoute.Saved> { SavedScreen() }
                    composable<Route.Profile> { ProfileScreen() }
                    composable<Route.BottomNavRoute.Search> { SearchScreen() }
                    composable<Route.Feed> { FeedScreen() }
                    composable<Route.Post> { PostScreen() }
                    composable<Route.Images> { ImageScreen() }
                    composable<Route.Settings> { SettingsScreen() }
                }
            }
        }
    }
}
