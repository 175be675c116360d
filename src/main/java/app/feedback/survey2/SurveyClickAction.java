package app.feedback.survey2;

/**
 * What a click on an option reports: CARD, the option row, is the only one; switch maps give it
 * case 1.
 */
public enum SurveyClickAction {

    CARD

}
