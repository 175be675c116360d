package app.data

/**
 * The survey repository (app.data.DataCallback) implementation under the name the survey calls use.
 */
typealias SurveyRepositoryImpl = SessionApiFactory
