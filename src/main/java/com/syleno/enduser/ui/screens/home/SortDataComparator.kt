/*
 * Orders fleet units by isNoSignal using compareValues, which puts null first; non-FleetUnit items
 * fail the cast.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.data.fleet.FleetUnit

public class SortDataComparator : Comparator<Any?> {
  override fun compare(a: Any?, b: Any?): Int = compareValues((a as FleetUnit).isNoSignal, (b as FleetUnit).isNoSignal)
}
