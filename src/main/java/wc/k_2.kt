package wc

/** Renamed ChannelResult.Closed: a is the close cause (null when closed normally). */
class k_2(@JvmField val a: Throwable?) : l_2()
