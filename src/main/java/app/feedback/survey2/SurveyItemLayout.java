package app.feedback.survey2;

/**
 * CARD is the only layout defined; switch maps give it case 1.
 */
public enum SurveyItemLayout {

    CARD

}
