package app.lanlenia

import velderex.VehicleVM

/** The loaded vehicle whose registration a scanned licence disc carries (null when none). */
class VehicleMatch(val option: VehicleVM?)
