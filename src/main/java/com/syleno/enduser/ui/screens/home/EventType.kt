/*
 * Names event kinds; only a daily-trip click is defined here.
 */
package com.syleno.enduser.ui.screens.home

enum class EventType {
    CLICK_DAILY_TRIP
}
