package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The IO dispatcher the trips day view runs a trip's reset on. */
val IoDispatcher: CoroutineDispatcher = Dispatchers.IO
