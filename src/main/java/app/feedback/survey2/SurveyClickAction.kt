package app.feedback.survey2

/**
 * What a click on an option reports: the option row (SurveyItemLayout.CARD).
 */
typealias SurveyClickAction = SurveyItemLayout
