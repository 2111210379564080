/*
 * Declares the Koin module that builds each screen's view model, filling every constructor
 * argument from the container with get(). Each get() is typed by the parameter it fills. The
 * named("io") and named("default") qualifiers pick between dispatcher bindings of the same type,
 * so the container must hold dispatchers under exactly those names before any of these view models
 * is requested.
 */
@file:JvmName("ViewModelModule")

package dev.bg.pelrevel.di

import dev.bg.pelrevel.ui.RootViewModel
import dev.bg.pelrevel.ui.screens.feed.FeedViewModel
import dev.bg.pelrevel.ui.screens.following.FollowingViewModel
import dev.bg.pelrevel.ui.screens.home.HomeViewModel
import dev.bg.pelrevel.ui.screens.image.ImageViewModel
import dev.bg.pelrevel.ui.screens.post.PostViewModel
import dev.bg.pelrevel.ui.screens.profile.ProfileViewModel
import dev.bg.pelrevel.ui.screens.saved.SavedViewModel
import dev.bg.pelrevel.ui.screens.search.SearchViewModel
import dev.bg.pelrevel.ui.screens.settings.SettingsViewModel
import dev.bg.pelrevel.ui.screens.setup.SetupViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin's viewModel definitions are factories: each request builds a fresh instance, and the
 * calling screen's Android view model store keeps it alive across configuration changes.
 */
val viewModelModule = module {
    viewModel {
        SetupViewModel(
            storeRepository = get(),
            pelrevelRepository = get(),
            eventBusRepository = get(),
            authRepository = get(),
            ioDispatcher = get(named("io"))
        )
    }
    viewModel { RootViewModel(get()) }
    // Single-dependency view models take one argument, and get() infers the type it resolves from
    // what that argument expects.
    viewModel { HomeViewModel { get() } }
    viewModel {
        SearchViewModel(
            pelrevelRepository = get(),
            dispatcher = get(named("default")),
            ioDispatcher = get(named("io"))
        )
    }
    viewModel {
        ProfileViewModel(
            handle = get(),
            pelrevelRepository = get(),
            dispatcher = get(named("default")),
            ioDispatcher = get(named("io"))
        )
    }
    viewModel {
        PostViewModel(
            savedStateHandle = get(),
            pelrevelRepository = get(),
            eventBusRepository = get(),
            defaultDispatcher = get(named("default")),
            ioDispatcher = get(named("io"))
        )
    }
    viewModel { SavedViewModel { get() } }
    viewModel { FollowingViewModel { get() } }
    viewModel { ImageViewModel(get()) }
    viewModel {
        SettingsViewModel(
            imageLoader = get(),
            storeRepository = get(),
            pelrevelRepository = get(),
            ioDispatcher = get(named("io"))
        )
    }
    viewModel {
        FeedViewModel(
            handle = get(),
            networkIODispatcher = get(named("default"))
        )
    }
}
