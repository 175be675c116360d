/*
 * Wraps the alerts API call in a deferred suspend lambda.
 */
package app.data

fun DashboardAlertsRepository.alertsCall(body: okhttp3.RequestBody): suspend () -> Any? = {
    api.getAlerts(body)
}
