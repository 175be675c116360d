package com.syleno.enduser.ui.screens.features.alert

import alert.AlertItem
import app.data.AlertRepository
import app.data.DashboardAlertsRepository
import com.google.gson.JsonObject
import com.syleno.enduser.data.trips.resultOrThrow
import com.syleno.enduser.data.trips.rpcBody

/**
 * One page of dashboard alerts; has_more tells whether a further page may exist.
 */
class AlertsPage(val alerts: List<AlertItem?>?, val has_more: Boolean)

/**
 * The reply to AlertsViewModel.fetchAlerts; data is null when nothing came back.
 */
class AlertsReply(val data: AlertsPage?)

fun AlertsPage?.orEmpty(): AlertsPage = this ?: AlertsPage(emptyList(), false)

/**
 * Fetches page [page] (1-based) of [pageSize] dashboard alerts ending at [endTs] (empty = now) with
 * vehicle_fetch_alerts_for_dashboard (offset, limit, end_ts). Past the end the server answers one
 * row whose out_result is "false"; that page is empty and has no more after it.
 */
suspend fun AlertRepository.fetchAlerts(
    page: Int,
    endTs: String,
    limit: Int,
    pageSize: Int,
    showLoading: Boolean,
): AlertsReply {
    val repository = this as DashboardAlertsRepository
    val params = JsonObject()
    params.addProperty("offset", (page - 1).coerceAtLeast(0) * pageSize)
    params.addProperty("limit", limit)
    params.addProperty("end_ts", endTs)
    val rows = repository.api.getAlerts(
        rpcBody(repository.preferences, "vehicle_fetch_alerts_for_dashboard", params)
    ).resultOrThrow()
    // Each row is keyed by its trigger text, which the search also matches.
    val alerts = rows.filter { it.out_result != "false" }.map { AlertItem(it, it.trigger_description) }
    return AlertsReply(AlertsPage(alerts, alerts.size >= limit))
}
