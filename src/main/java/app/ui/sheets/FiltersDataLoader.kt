/*
 * Fills the filter sheet's state for one report and sets up its three chip lists. It first loads
 * all assets and labels from the view model as selection pairs. It then runs five single-parameter
 * queries, each bound to args.reportId, to read the report's saved assets, its included and
 * excluded labels, and two EXISTS flags. The saved filters are copied into the editable item
 * lists, and three FilterSelectionAdapters are attached to RecyclerViews with row-wise Flexbox
 * layouts. The lists are submitted last. FiltersApplyClickListener later compares these item lists
 * against the filter lists filled here.
 */
package app.ui.sheets

import animation.ListItemAnimator as ItemAnimator
import app.pelledor.adapter.FilterSelectionAdapter
import app.model.AllLabelsFilterItem
import app.model.FilterItem
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import app.model.FilterItemRangeAction
import app.pelledor.ui.bottomsheets.FiltersBottomSheet
import app.query.QueryTask
import app.query.TransactionReportDao
import app.util.CancellationHelper
import com.google.android.flexbox.FlexboxLayoutManager
import app.query.QueryFactory
import app.util.n0_2

internal suspend fun FiltersBottomSheet.loadFilterData() {
    // the excluded labels list gets two extra entries in front
    fun Pair<Int, List<FilterItem>>.toExclTuple(): Pair<Int, MutableList<FilterItem>> =
        Pair(
            first + 2,
            second.toMutableList().apply {
                add(0, AllLabelsFilterItem.INSTANCE)
                add(1, FilterItemRangeAction.instance)
            }
        )

    val rangeAction = FilterItemRangeAction.instance
    val mainViewModel = mainViewModel
    // These casts check only that the result is a Pair; any other type throws ClassCastException
    // here.
    assetSelection = mainViewModel.loadAssets() as Pair<Int, List<Any>>
    val inclusiveLabelsSelection = mainViewModel.loadLabels() as Pair<Int, List<FilterItem>>
    labelInclSelection = inclusiveLabelsSelection
    // Built from the raw label pair before labelInclSelection is replaced, so the excluded list
    // gets exactly its own two leading entries.
    labelExclSelection = inclusiveLabelsSelection.toExclTuple()
    // The included list gets only the range action in front, so the count rises by one. For
    // example, Pair(5, [x, y, z]) becomes Pair(6, [range, x, y, z]).
    labelInclSelection = Pair(
        inclusiveLabelsSelection.first + 1,
        inclusiveLabelsSelection.second.toMutableList().apply {
            add(0, rangeAction)
        }
    )

    // each report query binds the report id as its only argument
    val reportId = args.reportId
    val reportDao = mainViewModel.database as TransactionReportDao

    val assetsQuery = QueryFactory.create(
        1,
        "\n            SELECT a.asset_id AS id, a.currency_id, a.name, a.color FROM report_assets ra\n            INNER JOIN assets a ON a.asset_id = ra.asset_id WHERE ra.report_id = ?\n        "
    )
    // Binds reportId to parameter 1. The returned signal is passed together with the query and its
    // QueryTask into n0_2.P.
    val assetsSignal = CancellationHelper.bindIdAndCreateSignal(assetsQuery, 1, reportId)
    assetFilters = n0_2.P(reportDao.db, assetsSignal, QueryTask(reportDao, assetsQuery, 1)) as List<FilterItem>

    val labelsInclQuery = QueryFactory.create(
        1,
        "\n            SELECT l.label_id AS id, l.is_person, l.name, l.color, l.icon FROM report_labels_incl rli\n            INNER JOIN labels l ON l.label_id = rli.label_id WHERE rli.report_id = ?\n        "
    )
    val labelsInclSignal = CancellationHelper.bindIdAndCreateSignal(labelsInclQuery, 1, reportId)
    // The rows read from report_labels_incl are stored in labelExclFilters, which are later copied
    // into labelInclItems.
    labelExclFilters = (n0_2.P(reportDao.db, labelsInclSignal, QueryTask(reportDao, labelsInclQuery, 2)) as Collection<FilterItem>).toMutableList()

    val emptyLabelInclQuery = QueryFactory.create(
        1,
        "\n            SELECT EXISTS(\n                SELECT * FROM report_labels_incl WHERE report_id = ?\n                AND label_id = 999999999\n            )\n        "
    )
    val emptyLabelInclSignal = CancellationHelper.bindIdAndCreateSignal(emptyLabelInclQuery, 1, reportId)
    val hasEmptyLabelExcl = n0_2.P(reportDao.db, emptyLabelInclSignal, QueryTask(reportDao, emptyLabelInclQuery, 3)) as Boolean
    // If report_labels_incl has a row with that fixed label_id for this report, the range action
    // is appended to the stored list.
    if (hasEmptyLabelExcl) labelExclFilters = labelExclFilters + rangeAction


    val labelsExclQuery = QueryFactory.create(
        1,
        "\n            SELECT l.label_id AS id, l.is_person, l.name, l.color, l.icon FROM report_labels_excl rle\n            INNER JOIN labels l ON l.label_id = rle.label_id WHERE rle.report_id = ?\n        "
    )
    val labelsExclSignal = CancellationHelper.bindIdAndCreateSignal(labelsExclQuery, 1, reportId)
    // The rows read from report_labels_excl are stored in labelInclFilters, which are later copied
    // into labelExclItems.
    labelInclFilters = (n0_2.P(reportDao.db, labelsExclSignal, QueryTask(reportDao, labelsExclQuery, 4)) as Collection<FilterItem>).toMutableList()

    val emptyLabelExclQuery = QueryFactory.create(
        1,
        "\n            SELECT EXISTS(\n                SELECT * FROM report_labels_excl WHERE report_id = ?\n                AND label_id = 999999999\n            )\n        "
    )
    val emptyLabelExclSignal = CancellationHelper.bindIdAndCreateSignal(emptyLabelExclQuery, 1, reportId)
    val hasEmptyLabelIncl = n0_2.P(reportDao.db, emptyLabelExclSignal, QueryTask(reportDao, emptyLabelExclQuery, 5)) as Boolean
    // Same check as above, but against report_labels_excl.
    if (hasEmptyLabelIncl) labelInclFilters = labelInclFilters + rangeAction

    // The editable lists start as copies of the stored filters. If the user applies without edits,
    // the sets compare equal and nothing is saved.
    assetItems.clear()
    assetItems.addAll(assetFilters)

    labelInclItems.clear()
    labelInclItems.addAll(labelExclFilters)

    labelExclItems.clear()
    labelExclItems.addAll(labelInclFilters)

    // includeAllOption is taken from the navigation argument, not from the database.
    includeAllOption = args.allLabels

    // Each click handler gets the sheet and an index: 0, 1 and 2 match the asset, included-label
    // and excluded-label lists, in that order.
    assetAdapter = FilterSelectionAdapter(false, FilterItemClickHandler(this@loadFilterData, 0))
    labelInclAdapter = FilterSelectionAdapter(false, FilterItemClickHandler(this@loadFilterData, 1))
    labelExclAdapter = FilterSelectionAdapter(false, FilterItemClickHandler(this@loadFilterData, 2))

    with (binding.secondView as RecyclerView) {
        adapter = assetAdapter
        itemAnimator = ItemAnimator()
        layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
    }

    // The included-label adapter goes on fourthView, and the excluded-label adapter goes on
    // thirdView below.
    with (binding.fourthView as RecyclerView) {
        adapter = labelInclAdapter
        itemAnimator = ItemAnimator()
        layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
    }

    with (binding.thirdView as RecyclerView) {
        adapter = labelExclAdapter
        itemAnimator = ItemAnimator()
        layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
    }

    // Runs last, once every RecyclerView already has its adapter and layout manager.
    submitAssetList()
    submitLabelInclList()
    submitLabelExclList()
}
