package wc

/** Renamed ChannelResult.Failed (the channel did not take the element). */
open class FailedResult
