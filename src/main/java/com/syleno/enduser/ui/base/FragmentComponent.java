/*
 * Declares no methods. BaseHiltFragment.inject casts its generated component to this type.
 */
package com.syleno.enduser.ui.base;

public interface FragmentComponent {}
