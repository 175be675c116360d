package app.ui.servicetype

/** What a tap on a service-type row means (the row is picked), under the adapter's name. */
typealias ServiceTypeClickAction = ServiceTypeKind
