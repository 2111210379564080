package dev.bg.pelrevel.plugins;

import kotlin.Lazy;

/**
 * storeRepository is null until assigned; Lazy delays resolution until first use.
 */
public final class InstancePluginConfig {

    public Lazy storeRepository;
}
