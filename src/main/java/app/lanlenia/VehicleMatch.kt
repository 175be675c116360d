package app.lanlenia

import velderex.VehicleItem

/** The loaded vehicle whose registration a scanned licence disc carries (null when none). */
class VehicleMatch(val option: VehicleItem?)
