/*
 * Creates one Koin module in the static initializer and populates it through
 * ModuleDefinitions(7).invoke before publishing it.
 */
package dev.bg.pelrevel.di;

import org.koin.core.module.Module;

public abstract class RepositoryModule {
    public static final Module repositoryModule;

    static {
        Module module = new Module();
        new ModuleDefinitions(7).invoke(module);
        repositoryModule = module;
    }
}
