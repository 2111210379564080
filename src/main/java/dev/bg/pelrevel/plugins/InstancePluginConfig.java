/*
 * Mutable config holding a lazily resolved StoreRepository; the field is null until a caller sets
 * it.
 */
package dev.bg.pelrevel.plugins;

import dev.bg.pelrevel.repository.StoreRepository;

import kotlin.Lazy;

public final class InstancePluginConfig {

    public Lazy<StoreRepository> storeRepository;
}
