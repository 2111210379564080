/*
 * Runs the app's root composable. It starts a Koin application with the application context and
 * the app's modules, then composes App inside it so every koinInject there can resolve.
 */
package dev.bg.pelrevel.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import dev.bg.pelrevel.App
import org.koin.android.ext.koin.androidContext
import org.koin.compose.KoinApplication

/**
 * Body of the composable lambdas in AppContent.kt; 6 is the app's root content.
 */
class AppContentBody(@JvmField val id: Int) : (Composer, Int) -> Unit {
    /**
     * Invokes root with the composer and change flags this lambda receives from the runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (root as (Composer, Int) -> Unit)(composer, changed)
}

// Koin lives as long as this composition: it starts here and stops when the content is disposed.
private val root: @Composable () -> Unit = {
    val context = LocalContext.current.applicationContext
    KoinApplication(application = {
        androidContext(context)
        modules(AppModule.appModule, RepositoryModule.repositoryModule, PaginatorModule.paginatorModule, viewModelModule)
    }) {
        App()
    }
}
