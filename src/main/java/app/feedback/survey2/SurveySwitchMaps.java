/*
 * Lookup tables that turn enum ordinals into small case numbers. QuestionType FREE_TEXT,
 * ADDITIONAL_FREE_TEXT and SINGLE_SELECTION map to 1, 2 and 3, SurveyClickAction CARD maps to 1,
 * and any constant not listed keeps 0.
 */
package app.feedback.survey2;

import com.syleno.enduser.network.apimodel.survey.QuestionType;

public abstract class SurveySwitchMaps {
    public static final int[] $SwitchMap$com$syleno$enduser$network$apimodel$survey$QuestionType;
    public static final int[] $SwitchMap$survey$SurveyClickAction;

    static {
        // Sized from values(), so every ordinal is a valid index. Each NoSuchFieldError is
        // swallowed, so a constant absent at runtime leaves its slot at 0 instead of failing class
        // initialization.
        int[] questionTypes = new int[QuestionType.values().length];
        try {
            questionTypes[QuestionType.FREE_TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            questionTypes[QuestionType.ADDITIONAL_FREE_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            questionTypes[QuestionType.SINGLE_SELECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$syleno$enduser$network$apimodel$survey$QuestionType = questionTypes;
        int[] actions = new int[SurveyClickAction.values().length];
        try {
            actions[SurveyClickAction.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$survey$SurveyClickAction = actions;
    }
}
