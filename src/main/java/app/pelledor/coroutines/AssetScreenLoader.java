/*
 * Coroutine body run for one emitted asset value. It stores the asset on the fragment and rebuilds
 * the fragment's range option from four per-asset preference keys. It then builds the header and
 * transaction adapters, joins them in one list and starts the collectors that feed them. Each
 * emission gets its own instance through create, so the value field belongs to that run. The range
 * option is assigned before the header callback, which reads it, is created, and before
 * updateRange is called.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.adapter.AssetHeaderAdapter;
import app.pelledor.adapter.TransactionAdapter;
import animation.ListItemAnimator;
import app.model.Asset;
import app.model.Account2;
import app.model.RangeOption;
import app.seed.PreferenceStore;
import app.pelledor.viewmodels.MainViewModel;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import helpers.CoroutineLauncher;

import app.util.LifecycleScopes;

/**
 * When a non-null asset arrives, stores it, restores its saved range option
 * and sets up the list adapters and observers of the asset details screen.
 */
public final class AssetScreenLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final HomeAssetFragment owner;

    public AssetScreenLoader(HomeAssetFragment assetDetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = assetDetailsFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        HomeAssetFragment assetDetailsFragment = this.owner;
        continuation = new AssetScreenLoader(assetDetailsFragment, continuation);
        ((AssetScreenLoader)continuation).value = object;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A fresh instance holds the emitted value. Its body never suspends, so invoke runs it to
        // the end and returns Unit.
        AssetScreenLoader loader = (AssetScreenLoader)this.create(object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineLauncher.throwOnFailure(object);
        Asset loaded = (Asset)this.value;
        // A null emission leaves the fragment and its list untouched.
        if (loaded != null) {
            HomeAssetFragment owner = this.owner;
            owner.asset = loaded;
            MainViewModel viewModel = owner.getViewModel();
            int assetId = owner.getAssetId();
            PreferenceStore prefs = viewModel.prefsRepository;
            // Keys end with the asset id, so for asset 12 they are asset_ar_12, asset_aro_12,
            // asset_rs_12 and asset_re_12. autoRange is read with 3 passed alongside its key, and
            // the offset with 0.
            int autoRange = prefs.getInt(3, "asset_ar_" + assetId);
            int autoRangeOffset = prefs.getInt(0, "asset_aro_" + assetId);
            String startKey = "asset_rs_" + assetId;
            SharedPreferences preferences = prefs.preferences;
            // Absent bounds come back as -1, the same value AssetDetailActions kind 2 puts in the
            // range option when it switches to an automatic range.
            long rangeStart = preferences.getLong(startKey, -1L);
            long rangeEnd = preferences.getLong("asset_re_" + assetId, -1L);
            owner.rangeOption = new RangeOption(assetId, autoRange, autoRangeOffset, rangeStart, rangeEnd);
            Context context = owner.V();
            Asset asset = owner.asset;
            int pageSize = owner.getPageSize();
            // Kind 1 receives the tapped view and shows this asset's balance message anchored to
            // it.
            AssetDetailActions balanceAction = new AssetDetailActions(owner, 1);
            // A direction (-1 or 1) steps the range; the tapped range view opens the range options.
            kotlin.jvm.functions.Function1<Object, kotlin.Unit> headerCallback = action -> {
                if (action instanceof Integer) {
                    HomeAssetFragment.shiftRange(owner, (Integer) action);
                } else {
                    // Anything that is not an Integer is cast to View, so other types throw
                    // ClassCastException. The popup gets the current autoRange and the rangeFlow
                    // value as a Pair, and a choice comes back through AssetDetailActions kind 2.
                    new app.popup.RangeOptionsPopup(owner.requireContext(), owner.rangeOption.autoRange,
                            (kotlin.Pair) owner.rangeFlow.getValue(), new AssetDetailActions(owner, 2)).showAsDropDown((android.view.View) action);
                }
                return kotlin.Unit.INSTANCE;
            };
            owner.assetHeaderAdapter = new AssetHeaderAdapter(context, asset, pageSize, balanceAction, headerCallback);
            Object diffCallback = TransactionAdapter.DIFF_CALLBACK;
            Context adapterContext = owner.V();
            Account2 group = owner.asset.group;
            int timeFormat = ((Number)owner.timeFormat.getValue()).intValue();
            AssetDetailActions transactionAction = new AssetDetailActions(owner, 3);
            // Tapping a row calls AssetDetailActions kind 3, which falls to its default branch and
            // opens the transaction bottom sheet.
            TransactionAdapter adapter = new TransactionAdapter(adapterContext, group, timeFormat, transactionAction);
            ConcatAdapter.Config.StableIdMode stableIdMode = ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS;
            // Isolated view types keep each adapter's type ids apart, so the header and the rows
            // never share view holders. Item ids are not stable.
            ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).setStableIdMode(stableIdMode).build();
            // Array order sets the layout: the header comes first, above the transaction rows.
            RecyclerView.Adapter[] adapterArray = {owner.assetHeaderAdapter, adapter};
            ConcatAdapter concatAdapter = new ConcatAdapter(config, adapterArray);
            RecyclerView listView = owner.binding.listView;
            listView.setAdapter(concatAdapter);
            listView.setItemAnimator(new ListItemAnimator());
            ButtonClickListener clickListener = new ButtonClickListener(adapter, 0);
            owner.binding.statusText.setOnClickListener(clickListener);
            CoroutineLauncher.launch$default(LifecycleScopes.getScope(owner.u()), null, 0, new TagObserver(adapter, owner, null), 3);
            // Both collectors run in the view lifecycle scope, so they are cancelled when the
            // fragment's view is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HomeAssetPageKt.collectTransactions(owner, adapter, continuation));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HomeAssetPageKt.collectPeriodTotals(owner, continuation));
            // Called last, after the range option, the adapters and the collectors are in place.
            owner.updateRange();
        }
        return Unit.INSTANCE;
    }
}
