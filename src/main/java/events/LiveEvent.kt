package events

/**
 * A one-off event stream of any value (each value reaches each observer once).
 */
class LiveEvent : MutableLiveEvent<Any?>()
