package app.norletro

/**
 * A row of the car-guard list: a section header (HeaderItem) or a vehicle (ModelItem).
 */
abstract class NorleTroListItem
