package velderex

/** The vehicle picker's navigation arguments, under the name the picker reads them by. */
typealias VeldeRexArgs = VeldeRexFragmentArgs
