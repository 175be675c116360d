/*
 * Marker interface with no members, implemented by SurveyRepositoryImpl.
 */
package app.data;

public interface SurveyRepository {
}
