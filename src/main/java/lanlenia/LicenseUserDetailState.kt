package lanlenia

/**
 * The click source of the licence user-details form: its binding calls back into the fragment
 * that implements this (pick the province, add the renewal to the basket).
 */
interface LicenseUserDetailState
