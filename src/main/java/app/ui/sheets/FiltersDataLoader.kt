package app.ui.sheets

import animation.ListItemAnimator as ItemAnimator
import app.pelledor.adapter.FilterSelectionAdapter
import app.model.AllLabelsFilterItem
import app.model.FilterItem
import androidx.recyclerview.widget.RecyclerView
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import app.model.FilterItemRangeAction
import app.pelledor.ui.bottomsheets.FiltersBottomSheet
import app.query.QueryTask
import app.query.TransactionReportDao
import com.google.android.flexbox.FlexboxLayoutManager

internal suspend fun FiltersBottomSheet.loadFilterData() {
    // the excluded labels list gets two extra entries in front
    fun Pair<Int, List<FilterItem>>.toExclTuple(): Pair<Int, MutableList<FilterItem>> =
        Pair(
            first + 2,
            second.toMutableList().apply {
                // The count grows by two for the inserted entries, e.g. 5 labels give 7.
                add(0, AllLabelsFilterItem.INSTANCE)
                add(1, FilterItemRangeAction.instance)
            }
        )

    val rangeAction = FilterItemRangeAction.instance
    val mainViewModel = mainViewModel
    assetSelection = mainViewModel.loadAssets() as Pair<Int, List<Any>>
    val inclusiveLabelsSelection = mainViewModel.loadLabels() as Pair<Int, List<FilterItem>>
    labelInclSelection = inclusiveLabelsSelection
    // Built from the list before the range action is prepended below, so the excluded list has
    // exactly two leading entries.
    labelExclSelection = inclusiveLabelsSelection.toExclTuple()
    // The range action goes to index 0 and the count rises by one, e.g. 5 becomes 6.
    labelInclSelection = Pair(
        inclusiveLabelsSelection.first + 1,
        inclusiveLabelsSelection.second.toMutableList().apply {
            add(0, rangeAction)
        }
    )

    // each report query binds the report id as its only argument
    val reportId = args.reportId
    // The cast requires mainViewModel.database to be a TransactionReportDao, otherwise it throws
    // ClassCastException.
    val reportDao = mainViewModel.database as TransactionReportDao

    val assetsQuery = RoomSQLiteQuery.acquire(
        "\n            SELECT a.asset_id AS id, a.currency_id, a.name, a.color FROM report_assets ra\n            INNER JOIN assets a ON a.asset_id = ra.asset_id WHERE ra.report_id = ?\n        ",
        1
    )
    assetsQuery.bindLong(1, reportId.toLong())
    val assetsSignal = CancellationSignal()
    assetFilters = CoroutinesRoom.execute(reportDao.db, false, assetsSignal, QueryTask(reportDao, assetsQuery, 1)) as List<FilterItem>

    val labelsInclQuery = RoomSQLiteQuery.acquire(
        "\n            SELECT l.label_id AS id, l.is_person, l.name, l.color, l.icon FROM report_labels_incl rli\n            INNER JOIN labels l ON l.label_id = rli.label_id WHERE rli.report_id = ?\n        ",
        1
    )
    labelsInclQuery.bindLong(1, reportId.toLong())
    val labelsInclSignal = CancellationSignal()
    // Rows from report_labels_incl are stored in labelExclFilters and later copied into
    // labelInclItems.
    labelExclFilters = (CoroutinesRoom.execute(reportDao.db, false, labelsInclSignal, QueryTask(reportDao, labelsInclQuery, 2)) as Collection<FilterItem>).toMutableList()

    val emptyLabelInclQuery = RoomSQLiteQuery.acquire(
        "\n            SELECT EXISTS(\n                SELECT * FROM report_labels_incl WHERE report_id = ?\n                AND label_id = 999999999\n            )\n        ",
        1
    )
    emptyLabelInclQuery.bindLong(1, reportId.toLong())
    val emptyLabelInclSignal = CancellationSignal()
    // True when the report's included labels hold label_id 999999999; the range action is then
    // appended to that list.
    val hasEmptyLabelExcl = CoroutinesRoom.execute(reportDao.db, false, emptyLabelInclSignal, QueryTask(reportDao, emptyLabelInclQuery, 3)) as Boolean
    if (hasEmptyLabelExcl) labelExclFilters = labelExclFilters + rangeAction


    val labelsExclQuery = RoomSQLiteQuery.acquire(
        "\n            SELECT l.label_id AS id, l.is_person, l.name, l.color, l.icon FROM report_labels_excl rle\n            INNER JOIN labels l ON l.label_id = rle.label_id WHERE rle.report_id = ?\n        ",
        1
    )
    labelsExclQuery.bindLong(1, reportId.toLong())
    val labelsExclSignal = CancellationSignal()
    // Rows from report_labels_excl go to labelInclFilters, which later seeds labelExclItems.
    labelInclFilters = (CoroutinesRoom.execute(reportDao.db, false, labelsExclSignal, QueryTask(reportDao, labelsExclQuery, 4)) as Collection<FilterItem>).toMutableList()

    val emptyLabelExclQuery = RoomSQLiteQuery.acquire(
        "\n            SELECT EXISTS(\n                SELECT * FROM report_labels_excl WHERE report_id = ?\n                AND label_id = 999999999\n            )\n        ",
        1
    )
    emptyLabelExclQuery.bindLong(1, reportId.toLong())
    val emptyLabelExclSignal = CancellationSignal()
    val hasEmptyLabelIncl = CoroutinesRoom.execute(reportDao.db, false, emptyLabelExclSignal, QueryTask(reportDao, emptyLabelExclQuery, 5)) as Boolean
    // Appended after the queried labels, so the range action is always last here.
    if (hasEmptyLabelIncl) labelInclFilters = labelInclFilters + rangeAction

    // Clearing first stops a repeated load from duplicating items; the loaded filters stay the
    // baseline the apply listener compares against.
    assetItems.clear()
    assetItems.addAll(assetFilters)

    labelInclItems.clear()
    labelInclItems.addAll(labelExclFilters)

    labelExclItems.clear()
    labelExclItems.addAll(labelInclFilters)

    // includeAll comes from filtersViewModel, not from the report queries.
    includeAllOption = args.allLabels

    // Each adapter gets its own handler index: 0 for assets, 1 and 2 for the label lists.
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

    // Lists are submitted only after all three views have their adapters attached.
    submitAssetList()
    submitLabelInclList()
    submitLabelExclList()
}
