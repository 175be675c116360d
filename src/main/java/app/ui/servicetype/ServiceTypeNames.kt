package app.ui.servicetype

/** A service-type row of the picker, under the name the picker's adapter and callbacks use. */
typealias ServiceTypeVM = ServiceTypeItem

/** What a tap on a service-type row means (the row is picked), under the adapter's name. */
typealias ServiceTypeClickAction = ServiceTypeKind
