package dev.bg.pelrevel.di;

import org.koin.core.module.Module;

public abstract class RepositoryModule {
    public static final Module repositoryModule;

    static {
        ModuleLambda lambda = new ModuleLambda(7);
        Module module = new Module();
        lambda.invoke(module);
        // Published only after the lambda has populated the module, during static initialisation.
        repositoryModule = module;
    }
}
