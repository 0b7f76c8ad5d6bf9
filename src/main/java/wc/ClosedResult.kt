package wc

/** Renamed ChannelResult.Closed: cause is the close cause (null when closed normally). */
class ClosedResult(@JvmField val cause: Throwable?) : FailedResult()
