/*
 * Empty final class with no members and no behaviour.
 */
package com.syleno.enduser.ui.base;

public final class BaseMarker {}
