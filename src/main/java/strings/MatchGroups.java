package strings;

import java.util.AbstractList;
import java.util.regex.Matcher;

import plugin.bridge.PluginBridge;

/** kotlin MatcherMatchResult.groups: each group's text, null for a group that did not match. */
public final class MatchGroups extends AbstractList<String> {
    private final PluginBridge result;

    public MatchGroups(PluginBridge result) {
        this.result = result;
    }

    @Override
    public int size() {
        return ((Matcher) result.primary).groupCount() + 1;
    }

    @Override
    public String get(int index) {
        return ((Matcher) result.primary).group(index);
    }
}
