/*
 * Supplies a two-page pager for one report: page 0 is a ReportTimelineFragment and page 1 a
 * ReportBudgetsFragment. Each fragment receives the report id in its arguments under "report_id".
 * The id is stored once at construction and is the same for both pages.
 */
package app.pelledor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.pelledor.coroutines.ReportBudgetsFragment;
import app.pelledor.coroutines.ReportTimelineFragment;
import common.Checks;

public final class ReportPagerAdapter extends FragmentStateAdapter {
	public final int reportId;
	
	public ReportPagerAdapter(int reportId, Fragment fragment) {
		super(fragment);
		Checks.checkNotNullParameter(fragment, "fragment");
		this.reportId = reportId;
	}
	
	@Override
	public final int getItemCount() {
		// Fixed at two pages, matching the two cases in createFragment.
		return 2;
	}
	
	@Override
	public final Fragment createFragment(int position) {
		int id = this.reportId;
		Fragment fragment;
		if (position != 0) {
			if (position != 1) {
				// Any position other than 0 or 1 throws instead of creating a fragment.
				throw new IllegalStateException();
			}
			
			int defaultValue = ReportBudgetsFragment.DEFAULT_VALUE;
			fragment = new ReportBudgetsFragment();
			Bundle budgetArgs = new Bundle(1);
			// The id goes into arguments rather than a constructor, so the fragment can read it
			// again when the system recreates it.
			budgetArgs.putInt("report_id", id);
			fragment.setArguments(budgetArgs);
		} else {
			int requestTag = ReportTimelineFragment.$stable;
			fragment = new ReportTimelineFragment();
			Bundle timelineArgs = new Bundle(1);
			timelineArgs.putInt("report_id", id);
			fragment.setArguments(timelineArgs);
		}
		
		return fragment;
	}
}
