/*
 * Application-wide Hilt component that holds the AppModule, the context module and four providers
 * built in the constructor. Each provider comes from a ServiceProviderFactory with its own index
 * from 0 to 3, passed through pb.a_2.a. MainViewModelProvider reads the preferences, repository
 * and database providers and both modules from this component.
 */
package app.pelledor.billing;

import di.SingletonEntryPoint;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import javax.inject.Provider;

import modules.AppModule;

public final class ApplicationModuleImpl implements ApplicationInjector,
SingletonEntryPoint,
dagger.hilt.components.SingletonComponent,
dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
dagger.hilt.internal.GeneratedComponent {
    public final ApplicationModuleImpl applicationModuleImpl = this;
    public final AppModule appModule;
    public final ApplicationContextModule contextModule;
    public Provider preferencesProvider;
    public Provider cachedProvider;
    public Provider repositoryProvider;
    public Provider databaseProvider;

    public ApplicationModuleImpl(AppModule appModule, ApplicationContextModule contextModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        // The index selects what each ServiceProviderFactory produces, so changing an index here
        // rebinds which object that field's provider returns.
        this.preferencesProvider = pb.a_2.a(new ServiceProviderFactory(this, 0));
        this.cachedProvider = pb.a_2.a(new ServiceProviderFactory(this, 1));
        this.repositoryProvider = pb.a_2.a(new ServiceProviderFactory(this, 2));
        this.databaseProvider = pb.a_2.a(new ServiceProviderFactory(this, 3));
    }
}
