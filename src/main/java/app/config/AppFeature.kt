package app.config

/**
 * The feature enum under the name AppUtils imports it by.
 */
typealias AppFeature = util.Feature
