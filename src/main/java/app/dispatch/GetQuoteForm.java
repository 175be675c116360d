/*
 * Holds the five text fields of a quote request form as a mutable value with field-by-field
 * equality, a hash consistent with it, and a readable toString.
 */
package app.dispatch;

import app.async.LayoutHelpers;

import checks.Intrinsics;

import compose.ComposeChecks;

import ui.core.EnumNames;

public final class GetQuoteForm {
    /**
     * Every field starts as an empty string, so hashCode and equals work on a fresh form without
     * null handling.
     */
    public String registration = "";
    public String brand = "";
    public String model = "";
    public String year = "";
    public String tyreSize = "";

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetQuoteForm)) {
            return false;
        }
        GetQuoteForm getQuoteForm = (GetQuoteForm) other;
        // Forms are equal only when all five strings match; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.registration, getQuoteForm.registration) || !Intrinsics.areEqual(this.brand, getQuoteForm.brand) || !Intrinsics.areEqual(this.model, getQuoteForm.model) || !Intrinsics.areEqual(this.year, getQuoteForm.year) || !Intrinsics.areEqual(this.tyreSize, getQuoteForm.tyreSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is derived from all five fields, seeded by registration times 31, so forms that
        // are equal by equals also hash equal.
        return this.tyreSize.hashCode() + ComposeChecks.mixStringHash(this.year, ComposeChecks.mixStringHash(this.model, ComposeChecks.mixStringHash(this.brand, this.registration.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.registration;
        String str2 = this.brand;
        String str3 = this.model;
        String str4 = this.year;
        String str5 = this.tyreSize;
        // Builds text such as GetQuoteForm(registration=..., brand=..., model=..., year=...,
        // tyreSize=...) across three helper calls.
        StringBuilder sbI = app.compose.ComposeChecks.stringBuilderOf("GetQuoteForm(registration=", str, ", brand=", str2, ", model=");
        EnumNames.appendFourStrings(sbI, str3, ", year=", str4, ", tyreSize=");
        return LayoutHelpers.appendTwo(sbI, str5, ")");
    }
}
