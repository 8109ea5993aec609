/*
 * Builds a new MainViewModel on each get from the application component: the application context,
 * the shared preferences, the PreferenceStore and two DAOs from AppDatabase. The database provider
 * is read twice, once for transactionDao and once for budgetDao. The AppModule is only
 * dereferenced through getClass().
 */
package app.pelledor.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.pelledor.data.AppDatabase;
import app.pelledor.viewmodels.MainViewModel;

import app.query.AssetCurrencyDao;
import app.query.TransactionReportDao;
import app.seed.PreferenceStore;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import modules.AppModule;

public final class MainViewModelProvider implements Provider {
    public final ApplicationModuleImpl applicationModuleImpl;

    public MainViewModelProvider(ApplicationModuleImpl applicationModuleImpl) {
        this.applicationModuleImpl = applicationModuleImpl;
    }

    @Override
    public final Object get() {
        ApplicationModuleImpl component = this.applicationModuleImpl;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule);
        m8.k_2.f(context);
        SharedPreferences preferences = (SharedPreferences) component.preferencesProvider.get();
        PreferenceStore repository = (PreferenceStore) component.repositoryProvider.get();
        AppDatabase appDatabase = (AppDatabase) component.databaseProvider.get();
        AppModule appModule = component.appModule;
        appModule.getClass();
        dc.d0_2.k(appDatabase, "appDatabase");
        TransactionReportDao transactionDao = appDatabase.transactionDao();
        m8.k_2.f(transactionDao);
        // Second read of databaseProvider; whether it returns the same AppDatabase as the first
        // depends on the pb.a_2.a wrapping in ApplicationModuleImpl.
        AppDatabase budgetDatabase = (AppDatabase) component.databaseProvider.get();
        appModule.getClass();
        dc.d0_2.k(budgetDatabase, "appDatabase");
        AssetCurrencyDao budgetDao = budgetDatabase.budgetDao();
        m8.k_2.f(budgetDao);
        // Argument order must match MainViewModel's constructor: context, preferences, store,
        // transaction DAO, budget DAO.
        return new MainViewModel(context, preferences, repository, transactionDao, budgetDao);
    }
}
