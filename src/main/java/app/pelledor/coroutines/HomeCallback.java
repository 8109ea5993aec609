/*
 * Handles three results on the home screen by kind: a chosen primary currency, a rating from the
 * rating prompt, and a dismissal code from that prompt. Choosing a currency launches a
 * ReportCleaner with the currency id in the view model's scope. It then records, both in
 * preferences and in the view model's live value, that a primary currency has been selected. Each
 * rating clears the flag that allows asking again, then sends the user either to the store listing
 * or to an email draft.
 */
package app.pelledor.coroutines;

import android.content.Intent;
import android.net.Uri;

import app.pelledor.ui.fragments.HomeFragment;
import app.pelledor.viewmodels.MainViewModel;
import app.model.Account2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tasks.ReportCleaner;

public final class HomeCallback extends Lambda implements Function1 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment homeFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Account2 currency = (Account2) obj;
                dc.d0_2.k(currency, "currency");
                int defaultValue = HomeFragment.defaultValue;
                HomeFragment homeFragment = this.fragment;
                MainViewModel viewModel = homeFragment.getViewModel();
                // Launched in the view model's scope, so the work follows the view model's
                // lifetime rather than this fragment's view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportCleaner(currency.currencyId, viewModel).invoke(continuation));
                // apply writes the preference asynchronously, while the live value below updates
                // its observers at once.
                homeFragment.getViewModel().prefsRepository.editor.putBoolean("primary_curr_selected", true).apply();
                homeFragment.getViewModel().getPrimaryCurrencySelected().setValue(true);
                return unit;
            }
            case 1: {
                intValue = ((Number) obj).intValue();
                HomeFragment homeFragment = this.fragment;
                int defaultValue = HomeFragment.defaultValue;
                homeFragment.getViewModel().prefsRepository.editor.putBoolean("can_request_rating", false).apply();
                // Ratings above 3 open the store page in the store app; 3 or less open an email
                // draft whose subject carries the rating, so 2 gives "Rating: 2".
                if (intValue > 3) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=pro.pelledor"));
                        intent.setPackage("com.android.vending");
                        homeFragment.startActivity(intent);
                    } catch (Throwable th) {
                        FirebaseCrashlytics.getInstance().recordException(th);
                    }
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
                        intent.putExtra("android.intent.extra.SUBJECT", "Rating: " + intValue);
                        homeFragment.startActivity(intent);
                    } catch (Throwable th) {
                        FirebaseCrashlytics.getInstance().recordException(th);
                        return unit;
                    }
                }
                return unit;
            }
            default: {
                intValue = ((Number) obj).intValue();
                // Only -1 stops future rating prompts; every other code leaves the flag as it is.
                if (intValue == -1) {
                    int defaultValue = HomeFragment.defaultValue;
                    this.fragment.getViewModel().prefsRepository.editor.putBoolean("can_request_rating", false).apply();
                }
                return unit;
            }
        }
    }
}
