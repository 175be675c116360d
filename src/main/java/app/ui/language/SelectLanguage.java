/*
 * Value object pairing an AppLanguage with a selected flag. Two instances are equal only when the
 * languages are equal and the flags match, and the hash code follows the same two fields.
 */
package app.ui.language;

import checks.Checks;

import com.syleno.enduser.data.language.AppLanguage;

public final class SelectLanguage {
    public final AppLanguage language;
    public final boolean isSelected;

    public SelectLanguage(AppLanguage language, boolean isSelected) {
        this.language = language;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectLanguage)) return false;
        SelectLanguage c = (SelectLanguage) o;
        if (!Checks.areEqual(this.language, c.language)) return false;
        return this.isSelected == c.isSelected;
    }

    @Override
    public final int hashCode() {
        // The hash is language hash times 31 plus 1 when selected, else 0; for example a language
        // hash of 10 gives 311 when selected and 310 when not. A null language makes this throw.
        int i = this.language.hashCode() * 31;
        int i2 = this.isSelected ? 1 : 0;
        int i3 = i2;
        if (i2 != 0) {
            i3 = 1;
        }
        return i + i3;
    }

    @Override
    public final String toString() {
        return "SelectLanguage(language=" + this.language + ", isSelected=" + this.isSelected + ")";
    }
}
