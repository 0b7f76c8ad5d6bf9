package app.flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The registry of measurement flags; the flag lambdas read it so that it is set up first. */
public final class FlagRegistry {
    public static final List flags = Collections.synchronizedList(new ArrayList());
}
