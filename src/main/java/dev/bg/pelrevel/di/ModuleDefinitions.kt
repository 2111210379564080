/*
 * Registers the app's Koin definitions, chosen by id. The repository set builds the DataStore
 * settings on their own IO scope, the event bus, the HttpClient with its JSON, instance, auth and
 * validation plugins, the API over that client and the repositories on top of it. The paginator
 * set adds factories. Singles are built on first request and live until Koin closes, which also
 * cancels the settings scope.
 */
package dev.bg.pelrevel.di

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.russhwolf.settings.datastore.DataStoreSettings
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import dev.bg.pelrevel.api.PelrevelApi
import dev.bg.pelrevel.paginators.FollowingPaginator
import dev.bg.pelrevel.paginators.HomePaginator
import dev.bg.pelrevel.paginators.SavedPostsPaginator
import dev.bg.pelrevel.plugins.InstancePlugin
import dev.bg.pelrevel.plugins.PelrevelAuthPlugin
import dev.bg.pelrevel.plugins.validateResponses
import dev.bg.pelrevel.repository.AuthRepository
import dev.bg.pelrevel.repository.AuthRepositoryImpl
import dev.bg.pelrevel.repository.EventBusRepository
import dev.bg.pelrevel.repository.EventBusRepositoryImpl
import dev.bg.pelrevel.repository.PelrevelRepository
import dev.bg.pelrevel.repository.PelrevelRepositoryImpl
import dev.bg.pelrevel.repository.StoreRepository
import dev.bg.pelrevel.repository.StoreRepositoryImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.onClose
import org.koin.core.qualifier.named

/**
 * Fills the Koin modules published by the Java holders: 7 is RepositoryModule (settings, network,
 * repositories), 5 is PaginatorModule.
 */
class ModuleDefinitions(private val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (id) {
            // Any id other than 7 registers the paginators.
            7 -> module.repositories()
            else -> module.paginators()
        }
    }
}

private fun Module.repositories() {
    // The store's scope ends with Koin, so the app's content can start again and reopen the file
    single(named("settings")) { CoroutineScope(Dispatchers.IO + SupervisorJob()) } onClose { it?.cancel() }
    // A single keeps one DataStore per file for this Koin instance, because DataStore refuses two
    // active instances on the same file.
    single { DataStoreSettings(PreferenceDataStoreFactory.create(scope = get(named("settings"))) { androidContext().preferencesDataStoreFile("settings") }) }
    single<StoreRepository> { StoreRepositoryImpl(get()) }
    // One bus for the app, so RootViewModel hears every sender
    single<EventBusRepository> { EventBusRepositoryImpl() }
    // The plugins resolve their repositories lazily: the auth repository needs the API, which
    // needs this client.
    single {
        HttpClient(OkHttp) {
            // The same Json bound in Koin decodes bodies here and error bodies in
            // validateResponses, so both use one configuration.
            install(ContentNegotiation) { json(get()) }
            install(InstancePlugin) { storeRepository = inject() }
            install(PelrevelAuthPlugin) { authRepository = inject() }
            validateResponses(get())
        }
    }
    // Ktorfit is built on the same client, so requests sent through the helper pass through the
    // plugins installed above.
    single { PelrevelApi(get(), KtorfitConverterHelper(Ktorfit.Builder().httpClient(get<HttpClient>()).build())) }
    single<PelrevelRepository> { PelrevelRepositoryImpl(get(), get()) }
    // The named default and io bindings must exist in a loaded module, or Koin fails when
    // AuthRepository is first resolved.
    single<AuthRepository> { AuthRepositoryImpl(get(), get(), get(), get(named("default")), get(named("io"))) }
}

// Paging sources are single-use, so each request builds a new one
private fun Module.paginators() {
    // factory builds a new paginator on every get.
    factory { HomePaginator(get()) }
    factory { SavedPostsPaginator(get()) }
    factory { FollowingPaginator(get()) }
}
