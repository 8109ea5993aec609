package app.query

import app.model.Report
import app.util.insertReport

/**
 * Kind 2: inserts a report after the last position and returns its new id (insertReport), run by
 * its caller inside a transaction.
 */
class InsertTask(
    private val kind: Int,
    private val dao: TransactionReportDao,
    private val report: Report,
) : suspend () -> Int {
    override suspend fun invoke(): Int = insertReport(dao, report)
}
