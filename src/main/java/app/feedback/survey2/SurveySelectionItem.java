/*
 * Immutable value for one survey answer option: a key, the question text shown to the user, and
 * whether the option is chosen. The constructor rejects a null key or question. equals and
 * hashCode both use all three fields, so equal items always hash alike.
 */
package app.feedback.survey2;

import checks.Intrinsics;

import compose.ComposeChecks;

public final class SurveySelectionItem {
    public final String key;
    public final String question;
    public final boolean selected;

    public SurveySelectionItem(String key, String question, boolean selected) {
        Intrinsics.checkNotNullParameter("key", key);
        Intrinsics.checkNotNullParameter("question", question);
        this.key = key;
        this.question = question;
        this.selected = selected;
    }

    /**
     * Compares key, then question, then the selected flag; any other type is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj instanceof SurveySelectionItem) {
            SurveySelectionItem surveySelectionItem = (SurveySelectionItem) obj;
            if (!Intrinsics.areEqual(this.key, surveySelectionItem.key)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.question, surveySelectionItem.question)) {
                result = false;
            } else if (this.selected != surveySelectionItem.selected) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = ComposeChecks.mixStringHash(this.question, this.key.hashCode() * 31, 31);
        // Adds 1 when selected and 0 otherwise; two items that differ only in selection therefore
        // differ by exactly 1 in hash.
        boolean isSelected = this.selected;
        int selectedHash = 1;
        if (!isSelected) {
            selectedHash = isSelected ? 1 : 0;
        }
        return hash + selectedHash;
    }

    @Override
    public final String toString() {
        return "SurveySelectionVM(key=" + this.key + ", question=" + this.question + ", selected=" + this.selected + ")";
    }
}
