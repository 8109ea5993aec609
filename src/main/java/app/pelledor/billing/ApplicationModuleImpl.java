package app.pelledor.billing;

import di.SingletonEntryPoint;

import modules.AppModule;

public final class ApplicationModuleImpl implements ApplicationInjector,
SingletonEntryPoint,
kb.a_2,
dagger.hilt.android.internal.managers.d_2,
ob.a_2 {
    public final ApplicationModuleImpl applicationModuleImpl = this;
    public final AppModule appModule;
    public final nb.a_2 contextModule;
    public yc.a_2 preferencesProvider;
    public yc.a_2 cachedProvider;
    public yc.a_2 repositoryProvider;
    public yc.a_2 databaseProvider;

    /**
     * Indexes 0 to 3 feed the preferences, cached, repository and database fields in that order.
     * Changing an index changes what that field yields. Each provider is wrapped once here and
     * shared afterwards.
     */
    public ApplicationModuleImpl(AppModule appModule, nb.a_2 contextModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.preferencesProvider = pb.a_2.a(new ServiceProviderFactory(this, 0));
        this.cachedProvider = pb.a_2.a(new ServiceProviderFactory(this, 1));
        this.repositoryProvider = pb.a_2.a(new ServiceProviderFactory(this, 2));
        this.databaseProvider = pb.a_2.a(new ServiceProviderFactory(this, 3));
    }
}
