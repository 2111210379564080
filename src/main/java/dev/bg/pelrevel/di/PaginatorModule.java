/*
 * Creates one Koin module at class load and fills it by invoking ModuleDefinitions(5) on it.
 */
package dev.bg.pelrevel.di;

import org.koin.core.module.Module;

public abstract class PaginatorModule {

    public static final Module paginatorModule;

    static {
        Module module = new Module();
        new ModuleDefinitions(5).invoke(module);
        paginatorModule = module;
    }
}
