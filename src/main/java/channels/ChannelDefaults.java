package channels;

/** Channel.CHANNEL_DEFAULT_CAPACITY (64 unless the kotlinx.coroutines.channels.defaultBuffer property says otherwise). */
public final class ChannelDefaults {
    public static final int defaultCapacity = kotlinx.coroutines.channels.Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();

    private ChannelDefaults() {
    }
}
