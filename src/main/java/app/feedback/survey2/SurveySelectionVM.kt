package app.feedback.survey2

/**
 * One option of a single-selection question (its toString names it SurveySelectionVM).
 */
typealias SurveySelectionVM = SurveySelectionItem

/**
 * What a click on an option reports: the option row (SurveyItemLayout.CARD).
 */
typealias SurveyClickAction = SurveyItemLayout
