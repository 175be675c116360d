package app.data

/**
 * This only builds the call; nothing is sent until the returned lambda runs.
 */
fun AlertsRepository.alertsCall(body: fm.h0_2): suspend () -> Any? = {
    api.getAlerts(body)
}
