package app.fragments2

/** The click source of the province picker layout: the picker fragment implements it. */
interface FragmentHost
