package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** (fleet2) The IO dispatcher the trips day view runs a trip's reset on. */
val IoDispatcher: CoroutineDispatcher = Dispatchers.IO
