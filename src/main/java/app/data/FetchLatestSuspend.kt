/*
 * Forwards the report body to session.getReports and returns its result unchanged.
 */
package app.data

import okhttp3.RequestBody

suspend fun ReportRepositoryImpl.fetchLatestSuspend(rawReport: RequestBody) = session.getReports(rawReport)
