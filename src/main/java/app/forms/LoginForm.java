/*
 * Holds the four text values of a login form as mutable public fields, with value equality over
 * all of them. The binding's listeners update the fields through the setters. equals, hashCode and
 * toString all read the same four fields, so a new field has to be added to all three to keep them
 * consistent.
 */
package app.forms;

import app.compose.ComposeChecks;
import java.util.Objects;

public final class LoginForm {

    public String username = "";

    public String subUsername = "";

    public String password = "";

    public String countryName = "";

    /** The binding's text listeners write the fields through these. */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The sub-user name field. */
    public void setConfirm(String subUsername) {
        this.subUsername = subUsername;
    }

    /** The country field. */
    public void setPhone(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Compares the fields in declaration order with Objects.equals, so two null fields count as
     * equal; null or any other class is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof LoginForm)) {
                return false;
            } else {
                LoginForm form = (LoginForm) other;
                if (!Objects.equals(this.username, form.username)) {
                    return false;
                } else if (!Objects.equals(this.subUsername, form.subUsername)) {
                    return false;
                } else if (!Objects.equals(this.password, form.password)) {
                    return false;
                } else {
                    return Objects.equals(this.countryName, form.countryName);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31 over the same fields equals compares, so equal
        // forms hash alike: ((u*31 + s)*31 + p)*31 + c.
        return ((((this.username.hashCode() * 31 + this.subUsername.hashCode()) * 31 + this.password.hashCode()) * 31) + this.countryName.hashCode());
    }

    @Override
    public String toString() {
        String username = this.username;
        String subUsername = this.subUsername;
        String password = this.password;
        String countryName = this.countryName;
        // ComposeChecks.stringBuilderOf starts the builder from the first five pieces; the rest
        // are appended, giving "LoginForm(username=…, subUsername=…, password=…, countryName=…)".
        return ComposeChecks.stringBuilderOf("LoginForm(username=", username, ", subUsername=", subUsername, ", password=").append(password).append(", countryName=").append(countryName).append(")").toString();
    }
}
