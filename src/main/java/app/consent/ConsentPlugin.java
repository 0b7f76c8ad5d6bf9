package app.consent;

import android.util.Log;
import channels.MessageChannel;
import channel.Codec;
import channel.Messenger;

/** A BasicMessageChannel (Pigeon setUp code) that also serves as a formatted logger (FlagValues). */
public class ConsentPlugin extends MessageChannel {

    public ConsentPlugin(Messenger messenger, String name, Codec codec, Object taskQueue, int unused) {
        super(messenger, name, codec, taskQueue, unused);
    }

    public void logFormat(String format, Object... args) {
        Log.v(name, String.format(format, args));
    }
}
