package dev.bg.pelrevel.ui.screens.settings;

import androidx.lifecycle.ViewModel;

import coil3.ImageLoader;
import coil3.RealImageLoader;
import coil3.disk.DiskLruCache;
import coil3.disk.DiskLruCache$Entry;
import coil3.disk.RealDiskCache;
import coil3.memory.RealMemoryCache;
import coil3.memory.RealStrongMemoryCache$cache$1;

import dev.bg.pelrevel.repository.PelrevelRepository;
import dev.bg.pelrevel.repository.StoreRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Holds the memory and disk image cache sizes for the settings screen. A null size means that
 * cache is not configured.
 */
public final class SettingsViewModel extends ViewModel {
    public final ImageLoader imageLoader;
    public final StoreRepository storeRepository;
    public final PelrevelRepository pelrevelRepository;
    public final CoroutineDispatcher ioDispatcher;
    public final StateFlowImpl _state;

    public SettingsViewModel(ImageLoader imageLoader, StoreRepository storeRepository, PelrevelRepository pelrevelRepository, CoroutineDispatcher coroutineDispatcher) {
        this.imageLoader = imageLoader;
        this.storeRepository = storeRepository;
        this.pelrevelRepository = pelrevelRepository;
        this.ioDispatcher = coroutineDispatcher;
        this._state = FlowKt.MutableStateFlow(new SettingsContract$SettingsState(null, null));
        // Measuring at once replaces the initial state, where both sizes are null, with real
        // sizes.
        updateCacheSize();
    }

    /**
     * Empties the memory cache and every disk entry, then measures again so the state shows the
     * cleared sizes. Assumes imageLoader is a RealImageLoader; any other type fails the cast.
     */
    public final void clearImageCache() {
        RealMemoryCache memoryCache = ((RealImageLoader) imageLoader).getMemoryCache();
        if (memoryCache != null) {
            memoryCache.clear();
        }
        RealDiskCache diskCache = (RealDiskCache) ((RealImageLoader) imageLoader).options.diskCacheLazy.getValue();
        if (diskCache != null) {
            DiskLruCache cache = diskCache.cache;
            // Holding the cache lock stops other writers from changing entries while the cache is
            // being emptied.
            synchronized (cache.lock) {
                // Makes sure lruEntries reflects the cache's contents before it is walked.
                cache.initialize();
                // Copy first, removeEntry mutates lruEntries
                DiskLruCache$Entry[] entries = (DiskLruCache$Entry[]) cache.lruEntries.values().toArray(new DiskLruCache$Entry[0]);
                for (DiskLruCache$Entry entry : entries) {
                    cache.removeEntry(entry);
                }
                // Clears the trim-failure flag now that the cache is empty.
                cache.mostRecentTrimFailed = false;
            }
        }
        updateCacheSize();
    }

    /**
     * Reads both sizes and retries until compareAndSet succeeds. A state change that lands in
     * between is therefore never overwritten by a stale copy.
     */
    public final void updateCacheSize() {
        StateFlowImpl stateFlow = this._state;
        Object value;
        Long l;
        Long l2;
        do {
            value = stateFlow.getValue();
            RealMemoryCache memoryCache = ((RealImageLoader) imageLoader).getMemoryCache();
            if (memoryCache != null) {
                long size;
                synchronized (memoryCache.lock) {
                    // Read under the cache lock so the size matches a consistent cache state.
                    size = ((RealStrongMemoryCache$cache$1) memoryCache.strongMemoryCache.cache).getSize();
                }
                l = size;
            } else {
                l = null;
            }
            RealDiskCache diskCache = (RealDiskCache) ((RealImageLoader) imageLoader).options.diskCacheLazy.getValue();
            if (diskCache != null) {
                DiskLruCache cache = diskCache.cache;
                long size;
                synchronized (cache.lock) {
                    cache.initialize();
                    size = cache.size;
                }
                l2 = size;
            } else {
                l2 = null;
            }
        } while (!stateFlow.compareAndSet(value, new SettingsContract$SettingsState(l, l2)));
    }
}
