/*
 * A fragment for one asset that lists entries in a RecyclerView over a date range the user can
 * shift. The constructor sets up a lazily built MainViewModel scoped to a navigation back stack
 * entry, plus lazy values for the asset id, page size and time format. onCreateView binds the
 * layout, and onViewCreated starts launchCategoriesCoroutine in the view lifecycle scope.
 * shiftRange moves rangeOption, saves it through the view model and calls updateRange, which
 * publishes a computed start/end pair to rangeFlow and refreshes the header adapter. rangeOption
 * must be assigned before shiftRange or updateRange runs, because each read of an unset
 * rangeOption throws.
 */
package app.pelledor.coroutines;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.pelledor.adapter.AssetHeaderAdapter;
import app.pelledor.ui.MyLinearLayout;
import app.pelledor.viewmodels.MainViewModel;
import app.bindings.ProgressListBinding;
import core.LazyValue;
import helpers.Factories;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.model.Asset;
import app.model.RangeOption;
import app.ui.sheets.BackStackEntryStoreSupplier;
import app.ui.sheets.NavMainProvider;
import app.ui.sheets.ViewModelFactorySupplier;
import runtime.ClassReferences;
import app.pelledor.utils.AppUtils;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import pro.pelledor.R;
import app.util.LifecycleScopes;
import support.Checks;

public final class HomeAssetFragment extends HiltBaseFragment
{

	public static final int DEFAULT_RANGE_OPTION = 0;

	public ProgressListBinding binding;
	public AssetHeaderAdapter assetHeaderAdapter;
	public Asset asset;
	public RangeOption rangeOption;
	public final ViewModelLazy viewModel;
	public final LazyValue assetId;
	public final LazyValue pageSize;
	public final LazyValue timeFormat;
	public final MutableStateFlow rangeFlow;

	public HomeAssetFragment()
	{
		super( 1 );
		NavMainProvider navMainProvider = new NavMainProvider( this, 9 );
		// The same back stack entry feeds both the store and the factory
		LazyValue backStackEntry = new LazyValue( navMainProvider );
		BackStackEntryStoreSupplier storeSupplier = new BackStackEntryStoreSupplier( backStackEntry, 9 );
		// The store and the factory both come from the lazily resolved back stack entry. The model
		// is therefore held in that entry's store, not in this fragment's, and is created on the
		// first getViewModel call.
		viewModel = Factories.viewModelLazy(
				this,
				ClassReferences.of( MainViewModel.class ),
				storeSupplier,
				new ViewModelFactorySupplier( this, backStackEntry, 9 )
				);
		// Each LazyValue computes its value on the first getValue call and not during
		// construction.
		assetId = new LazyValue( new ConfigValueSupplier( this, 0 ) );
		pageSize = new LazyValue( new ConfigValueSupplier( this, 2 ) );
		timeFormat = new LazyValue( new ConfigValueSupplier( this, 1 ) );
		Long initialValue = -1L;
		// rangeFlow holds the pair (-1, -1) until updateRange first replaces it with a range
		// computed from rangeOption.
		rangeFlow = StateFlowKt.MutableStateFlow( new Pair( initialValue, initialValue ) );
	}

	// Moves the selected range forwards (direction 1) or backwards (direction -1)
	public static final void shiftRange( HomeAssetFragment fragment, int direction )
	{
		RangeOption rangeObject = fragment.rangeOption;
		if ( rangeObject == null ) {
			Checks.throwUninitialized( "rangeOption" );
			throw null;
		}
		// Type 0 is a custom range, which is shifted by its own length in days
		if ( rangeObject.autoRange == 0 ) {
			LocalDateTime start = LocalDateTime.ofInstant( Instant.ofEpochMilli( rangeObject.rangeStart ), ZoneId.systemDefault() );
			Checks.checkExpression( start, "ofInstant(Instant.ofEpoc\u2026, ZoneId.systemDefault())" );
			RangeOption endRange = fragment.rangeOption;
			if ( endRange == null ) {
				Checks.throwUninitialized( "rangeOption" );
				throw null;
			}
			LocalDateTime end = LocalDateTime.ofInstant( Instant.ofEpochMilli( endRange.rangeEnd ), ZoneId.systemDefault() );
			Checks.checkExpression( end, "ofInstant(Instant.ofEpoc\u2026, ZoneId.systemDefault())" );
			// Worked example: a range from day 1 to day 7 gives a diff of 6, so days is 7 forward
			// or -7 backward. A forward shift moves it to day 8 to day 14, the next block of the
			// same length, with no overlap.
			long diff = Math.abs( ChronoUnit.DAYS.between( start, end ) );
			RangeOption startTarget = fragment.rangeOption;
			if ( startTarget == null ) {
				Checks.throwUninitialized( "rangeOption" );
				throw null;
			}
			long days = direction * diff + direction * 1;
			LocalDateTime newStart = start.plusDays( days );
			Checks.checkExpression( newStart, "start.plusDays(direction * diff + direction * 1)" );
			// The shift is done on LocalDateTime in the system zone and then converted back to
			// epoch milliseconds. A daylight saving change therefore keeps the same wall-clock
			// times rather than adding a fixed number of milliseconds.
			startTarget.rangeStart = newStart.atZone( ZoneId.systemDefault() ).toInstant().toEpochMilli();
			RangeOption endTarget = fragment.rangeOption;
			if ( endTarget == null ) {
				Checks.throwUninitialized( "rangeOption" );
				throw null;
			}
			LocalDateTime newEnd = end.plusDays( days );
			Checks.checkExpression( newEnd, "end.plusDays(direction * diff + direction * 1)" );
			endTarget.rangeEnd = newEnd.atZone( ZoneId.systemDefault() ).toInstant().toEpochMilli();
		}
		else {
			// For any non-custom range type only autoRangeOffset changes; the stored start and end
			// are left untouched.
			rangeObject.autoRangeOffset += direction;
		}
		MainViewModel model = fragment.getViewModel();
		RangeOption updated = fragment.rangeOption;
		if ( updated == null ) {
			Checks.throwUninitialized( "rangeOption" );
			throw null;
		}
		// The changed range is saved through the view model before updateRange recomputes and
		// publishes it.
		model.saveAssetPrefs( updated );
		fragment.updateRange();
	}

	@Override
	public final View onCreateView( LayoutInflater popUpLayout, ViewGroup group, Bundle savedInstanceState )
	{
		Checks.checkParameter( popUpLayout, "inflater" );

		View popUpView = popUpLayout.inflate( R.layout.fragment_home_asset, group, false );
		// moduleImportance always holds the id of the view being looked up. If a lookup fails, the
		// exception below names the first missing view.
		int moduleImportance = R.id.frame_load_state;

		FrameLayout moduleBar = (FrameLayout) Checks.findChildView( popUpView, R.id.frame_load_state );
		if ( moduleBar != null ) {
			moduleImportance = R.id.ll_empty_list;
			MyLinearLayout moduleResponsible = (MyLinearLayout) Checks.findChildView( popUpView, R.id.ll_empty_list );
			if ( moduleResponsible != null ) {
				moduleImportance = R.id.ll_retry;
				LinearLayout moduleResponsible2 = (LinearLayout) Checks.findChildView( popUpView, R.id.ll_retry );
				if ( moduleResponsible2 != null ) {
					moduleImportance = R.id.progress_indicator;
					CircularProgressIndicator moduleResponsible3 = (CircularProgressIndicator) Checks.findChildView( popUpView, R.id.progress_indicator );
					if ( moduleResponsible3 != null ) {
						moduleImportance = R.id.rv_transactions;
						RecyclerView moduleResponsible4 = (RecyclerView) Checks.findChildView( popUpView, R.id.rv_transactions );
						if ( moduleResponsible4 != null ) {
							moduleImportance = R.id.txt_error;
							TextView moduleResponsible5 = (TextView) Checks.findChildView( popUpView, R.id.txt_error );
							if ( moduleResponsible5 != null ) {
								moduleImportance = R.id.txt_retry;
								TextView moduleResponsible6 = (TextView) Checks.findChildView( popUpView, R.id.txt_retry );
								if ( moduleResponsible6 != null ) {
									// The root view is cast to CoordinatorLayout, so the layout's
									// root must be one.
									CoordinatorLayout root = (CoordinatorLayout) popUpView;
									this.binding = new ProgressListBinding(
											root,
											moduleBar,
											moduleResponsible,
											moduleResponsible2,
											moduleResponsible3,
											moduleResponsible4,
											moduleResponsible5,
											moduleResponsible6,
											1 );
									Checks.checkExpression( root, "binding.root" );

									return root;
								}
							}
						}
					}
				}
			}
		}

		String moduleResourceName = popUpView.getResources().getResourceName( moduleImportance );
		throw new NullPointerException( "Missing required view with ID: ".concat( moduleResourceName ) );
	}

	@Override
	public final void onViewCreated( View view, Bundle savedInstanceState )
	{
		Checks.checkParameter( view, "view" );

		// The coroutine runs in the scope of the view lifecycle owner rather than the fragment
		// itself.
		BuildersKt.launch(
				LifecycleScopes.getScope( getViewLifecycleOwner() ),
				EmptyCoroutineContext.INSTANCE,
				CoroutineStart.DEFAULT,
				( scope, continuation ) -> LaunchCategoriesCoroutineKt.launchCategoriesCoroutine( this, continuation )
				);
	}

	public final int assetId() {
		return ( (Number) this.assetId.getValue() ).intValue();
	}

	public final MainViewModel getViewModel() {
		return (MainViewModel) this.viewModel.getValue();
	}

	public final int pageSize() {
		return ( (Number) this.pageSize.getValue() ).intValue();
	}

	public final void updateRange()
	{
		RangeOption rangeObject = this.rangeOption;

		if ( rangeObject == null ) {
			Checks.throwUninitialized( "rangeOption" );
			throw null;
		}
		// The published pair comes from rangeOption together with the page size.
		Pair range = AppUtils.computeDateRange( rangeObject, this.pageSize() );
		this.rangeFlow.setValue( range );
		AssetHeaderAdapter adapterObject = this.assetHeaderAdapter;
		// The adapter may not exist yet. In that case only rangeFlow is updated; otherwise the
		// adapter gets the current rangeOption and its item at position 0 is redrawn.
		if ( adapterObject != null ) {
			RangeOption current = this.rangeOption;
			if ( current == null ) {
				Checks.throwUninitialized( "rangeOption" );
				throw null;
			}
			adapterObject.rangeOption = current;
		}
		if ( adapterObject != null ) {
			adapterObject.notifyItemChanged( 0 );
		}
	}

	/**
	 * Returns the same value as assetId().
	 */
	public final int getAssetId() {
		return ( (Number) this.assetId.getValue() ).intValue();
	}

	public final int getPageSize() {
		return pageSize();
	}
}
