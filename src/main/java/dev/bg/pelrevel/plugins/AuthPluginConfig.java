/*
 * Mutable config holding a lazily resolved AuthRepository; the field stays null until assigned.
 */
package dev.bg.pelrevel.plugins;

import dev.bg.pelrevel.repository.AuthRepository;

import kotlin.Lazy;

public final class AuthPluginConfig {

    public Lazy<AuthRepository> authRepository;
}
