/*
 * Coroutine body that takes a pro purchase result and derives a language code from the active pro
 * tier. It saves that code under "language" when it differs from the current one, then turns ads
 * on or off. Only "en", the case with no pro flag set, starts ads. Any other code cancels the
 * pending ad runnable and drops the interstitial. A result that is not a ProStatus changes
 * nothing.
 */
package app.pelledor.billing;

import android.content.SharedPreferences;

import app.pelledor.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.ProStatus;
import app.model.ProResult;
import helpers.Utils;

public final class SaveLanguageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ProResult passed to create, read later by invokeSuspend.
     */
    public Object result;
    public final String currentLanguage;
    public final MainActivity activity;

    public SaveLanguageCoroutine(String currentLanguage, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.currentLanguage = currentLanguage;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveLanguageCoroutine coroutine = new SaveLanguageCoroutine(currentLanguage, activity, continuation);
        coroutine.result = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SaveLanguageCoroutine coroutine = (SaveLanguageCoroutine) create((ProResult) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProResult state = (ProResult) result;
        if (state instanceof ProStatus) {
            ProStatus status = (ProStatus) state;
            // Flags are checked in the order permanent, yearly, monthly; for example, a status
            // with both yearly and monthly set yields "pt".
            final String sku = status.proPermanent ?
                    /* french  */"fr" :
                    status.proYearly ?
                            /* portuguese  */"pt"
                            :
                            status.proMonthly ?
                                    /* spanish  */"es"
                                    :
                                    /* english  */"en";


            // The prefs write is skipped when the stored code already matches.
            if (!Utils.areEqual(currentLanguage, sku)) {
                SharedPreferences sharedPreferences = activity.prefs;
                if (sharedPreferences == null) {
                    Utils.throwUninitialized("prefs");
                    throw null;
                }
                // apply updates the in-memory prefs at once and writes to disk in the background.
                sharedPreferences.edit().putString("language", sku).apply();
            }

            if (!Utils.areEqual(sku, "en")) {
                activity.handler.removeCallbacks(activity.adsRunnable);
                activity.interstitialAd = null;
            } else {
                MainActivity.initializeAds(activity);
            }

        }
        return Unit.INSTANCE;
    }
}
