package dev.bg.pelrevel.di

import android.content.Context

import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

import okio.Path.Companion.toOkioPath

import org.koin.core.qualifier.named
import org.koin.dsl.module

abstract class AppModule {

    companion object {
        @JvmField
        val appModule = module {
            single { Platform.Android }
            // View models and repositories ask for these by name
            single<CoroutineDispatcher>(named("io")) { Dispatchers.IO }
            single<CoroutineDispatcher>(named("default")) { Dispatchers.Default }

            single<Json> {
                Json {
                    // Decoding skips JSON fields the target classes lack instead of throwing.
                    ignoreUnknownKeys = true
                }
            }

            // Koin creates this single once, so only the parameters from the first resolution
            // build the loader; parameters passed later are ignored.
            single<ImageLoader> { params ->
                // The context is passed in as a definition parameter, not resolved from the scope
                val context = params.get<Context>()

                ImageLoader.Builder(context)
                    .apply {
                        memoryCache {
                            // Memory cache size is a share of the app's available memory, read
                            // through the context.
                            MemoryCache.Builder()
                                .maxSizePercent(params.get<Context>())
                                .build()
                        }

                        // No disk cache on the web platform
                        if (get<Platform>() != Platform.Web) {
                            diskCache {
                                // The system may clear cacheDir when storage runs low. Coil builds the
                                // cache lazily, maybe after this Koin has closed, so it reads the
                                // loader's own context.
                                DiskCache.Builder()
                                    .directory(context.cacheDir.resolve("images").toOkioPath())
                                    .build()
                            }
                        }
                    }
                    .build()
            }
        }
    }
}
