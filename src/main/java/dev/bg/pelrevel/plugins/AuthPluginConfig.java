package dev.bg.pelrevel.plugins;

import kotlin.Lazy;

/**
 * authRepository is null until assigned; Lazy defers resolving it to first access.
 */
public final class AuthPluginConfig {

    public Lazy authRepository;
}
