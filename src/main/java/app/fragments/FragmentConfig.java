/*
 * Immutable value holding a page's tag, fragment and title, with equality and hashing over all
 * three so that configs compare by content.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import checks.Checks;

import com.syleno.enduser.ui.base.BaseBindingFragment;

import ct.utils.strings.StringRef;

public final class FragmentConfig {
    public final String tag;
    public final Fragment fragment;
    public final StringRef title;

    public FragmentConfig(String str, BaseBindingFragment baseBindingFragment, StringRef stringRef) {
        this.tag = str;
        this.fragment = baseBindingFragment;
        this.title = stringRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentConfig)) {
            return false;
        }
        FragmentConfig other = (FragmentConfig) obj;
        if (!Checks.areEqual(this.tag, other.tag)) {
            return false;
        }
        if (!Checks.areEqual(this.fragment, other.fragment)) {
            return false;
        }
        if (!Checks.areEqual(this.title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (tag * 31 + fragment) * 31 + title, so hashes 1, 2 and 3 give (31 + 2) * 31
        // + 3 = 1026; it calls hashCode on each field directly, so every field must be non-null.
        return this.title.hashCode() + ((this.fragment.hashCode() + this.tag.hashCode() * 31) * 31);
    }

    @Override
    public final String toString() {
        return "FragmentConfig(tag=" + this.tag + ", frag=" + this.fragment + ", title=" + this.title + ")";
    }
}
