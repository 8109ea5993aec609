package app.util

import app.model.LabelItem
import app.model.ReportAlt
import app.model.TimeSlot
import app.model.Transaction
import app.query.InsertCallable
import app.query.IntQueryCallable
import app.query.LabelCallable
import app.query.LongQueryTask
import app.query.TransactionReportDao

object AppHelpersKt {
    // Applies an edited transaction: moves balances and totals from the stored version to the new one,
    // relinks the labels and corrects the sums of the matching reports.
    // Returns the previous account id when the account changed, otherwise null.
    @JvmStatic
    suspend fun resumeLabels(dao: TransactionReportDao, changedTransaction: Transaction, startDay: Int): Int? {
        // The stored version is read before the update so its amounts can be reversed afterwards.
        // If it is missing, nothing is changed and null is returned.
        val transaction: TimeSlot = dao.findTransactionById(changedTransaction.id) ?: return null

        val update = CoroutineDatabaseHelper.execute(
            dao.db,
            InsertCallable(
                dao,
                changedTransaction.accountId,
                changedTransaction.date,
                changedTransaction.income,
                changedTransaction.expense,
                changedTransaction.comment,
                changedTransaction.id
            )
        ) as Number

        // When no row was updated, balances, totals, labels and reports stay untouched.
        if (update.toInt() <= 0) {
            return null
        }

        // Undoes the stored version on its own account: the balance moves by expense minus income,
        // e.g. income 0 and expense 50 gives +50.
        var endTs = transaction.expense ?: 0L
        dao.changeAccountBalance(transaction.accountId, endTs - (transaction.income ?: 0L))

        // Applies the new version: income 100 and expense 30 gives +70 on the new account.
        endTs = changedTransaction.income ?: 0L
        dao.changeAccountBalance(changedTransaction.accountId, endTs - (changedTransaction.expense ?: 0L))

        // Subtracting at the stored date and adding at the new date also moves totals between
        // dates or accounts.
        dao.addAccountTotals(transaction.accountId, transaction.date, -(transaction.income ?: 0L), -(transaction.expense ?: 0L))

        dao.addAccountTotals(changedTransaction.accountId, changedTransaction.date, changedTransaction.income ?: 0L, changedTransaction.expense ?: 0L)

        CoroutineDatabaseHelper.execute(dao.db, IntQueryCallable(dao, transaction.accountId, 4))
        CoroutineDatabaseHelper.execute(dao.db, IntQueryCallable(dao, changedTransaction.accountId, 3))

        val labels = changedTransaction.labels

        // Null labels leave links and report sums as they are. Only the balances and totals above
        // are applied.
        if (labels == null) {
            return if (transaction.accountId == changedTransaction.accountId) null else transaction.accountId
        }

        val newLabels = labels.toMutableList()

        // An empty list becomes the placeholder label, so it compares equal to a stored unlabeled
        // transaction (see below) and no relinking happens.
        if (newLabels.isEmpty()) {
            newLabels.add(LabelItem(999999999, false, "Without label", 1, 1))
        }

        val prevLabels = dao.listLabelsForTransaction(changedTransaction.id)
        val prevLabelsCopy = prevLabels.toMutableList()

        if (dao.isUnlabeled(changedTransaction.id)) {
            prevLabelsCopy.add(LabelItem(999999999, false, "Without label", 1, 1))
        }

        // This comparison relies on LabelItem equality, including the placeholder on both sides.
        val newLabelSet = newLabels.toSet()
        val prevLabelSet = prevLabelsCopy.toSet()

        if (newLabelSet != prevLabelSet) {
            // Link the labels that were added, creating those that have no id yet
            for (label in newLabels.subtract(prevLabelSet)) {
                var labelId = label.id

                // An id of zero or less means the label is not stored yet. If creating it still
                // gives no positive id, it is skipped.
                if (labelId <= 0) {
                    labelId = (CoroutineDatabaseHelper.execute(
                        dao.db,
                        LabelCallable(dao, label.isDefault, label.name, null, label.color, label.icon, 1)
                    ) as Number).toLong().toInt()
                }

                if (labelId > 0) {
                    val linked = CoroutineDatabaseHelper.execute(dao.db, LongQueryTask(dao, changedTransaction.id, labelId, 0)) as Number

                    // The counter update runs only when a link row was actually written.
                    if (linked.toLong() > 0L) {
                        CoroutineDatabaseHelper.execute(dao.db, IntQueryCallable(dao, labelId, 1))
                    }
                }
            }

            // Unlink the labels that were removed
            for (label in prevLabelsCopy.subtract(newLabelSet)) {
                val unlinked = CoroutineDatabaseHelper.execute(dao.db, LongQueryTask(dao, changedTransaction.id, label.id, 1)) as Number

                if (unlinked.toInt() > 0) {
                    CoroutineDatabaseHelper.execute(dao.db, IntQueryCallable(dao, label.id, 2))
                }
            }
        }

        val prevLabelIds = prevLabelSet.map { it.id }
        val prevReports: Set<ReportAlt> = if (prevLabelIds.isEmpty()) {
            emptySet()
        } else {
            // Stored reports are looked up under the old account and new ones under the new
            // account, so an account change moves the sums between them.
            dao.listReportsFor(transaction.accountId, prevLabelIds).toSet()
        }

        val newLabelIds = newLabelSet.map { it.id }
        val newReports: Set<ReportAlt> = if (newLabelIds.isEmpty()) {
            emptySet()
        } else {
            dao.listReportsFor(changedTransaction.accountId, newLabelIds).toSet()
        }

        // Reports that only match the edited transaction
        for (report in newReports.subtract(prevReports)) {
            val range = report.range(startDay)

            // Both range bounds are inclusive.
            if (range.first <= changedTransaction.date && changedTransaction.date <= range.second) {
                dao.addReportTotals(report.id, changedTransaction.income ?: 0L, changedTransaction.expense ?: 0L)
                dao.sumExpenseByAsset(report.id, changedTransaction.accountId, changedTransaction.expense ?: 0L)

                for (labelId in newLabelIds) {
                    dao.sumExpenseByLabel(report.id, labelId, changedTransaction.expense ?: 0L)
                }
            }
        }

        // Reports that only matched the stored transaction
        for (report in prevReports.subtract(newReports)) {
            val range = report.range(startDay)

            if (range.first <= transaction.date && transaction.date <= range.second) {
                dao.addReportTotals(report.id, -(transaction.income ?: 0L), -(transaction.expense ?: 0L))
                dao.sumExpenseByAsset(report.id, transaction.accountId, -(transaction.expense ?: 0L))

                for (labelId in newLabelIds) {
                    dao.sumExpenseByLabel(report.id, labelId, -(transaction.expense ?: 0L))
                }
            }
        }

        // Reports that match both versions get the difference
        for (report in prevReports.intersect(newReports)) {
            val range = report.range(startDay)

            if (range.first <= changedTransaction.date && changedTransaction.date <= range.second) {
                dao.addReportTotals(
                    report.id,
                    (changedTransaction.income ?: 0L) - (transaction.income ?: 0L),
                    (changedTransaction.expense ?: 0L) - (transaction.expense ?: 0L)
                )
                dao.sumExpenseByAsset(
                    report.id,
                    changedTransaction.accountId,
                    (changedTransaction.expense ?: 0L) - (transaction.expense ?: 0L)
                )

                for (labelId in newLabelIds) {
                    dao.sumExpenseByLabel(report.id, labelId, (changedTransaction.expense ?: 0L) - (transaction.expense ?: 0L))
                }
            }
        }

        return if (transaction.accountId == changedTransaction.accountId) null else transaction.accountId
    }
}
