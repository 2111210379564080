package dev.bg.pelrevel.di;

import org.koin.core.module.Module;

public abstract class PaginatorModule {

    public static final Module paginatorModule;

    static {
        ModuleLambda lambda = new ModuleLambda(5);
        Module module = new Module();
        // The module is filled before it is published in the static field.
        lambda.invoke(module);
        paginatorModule = module;
    }
}
