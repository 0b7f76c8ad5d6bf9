package strings;

import java.util.AbstractList;
import java.util.regex.Matcher;

import plugin.bridge.PluginBridge;

/** kotlin MatcherMatchResult.groupValues: group i of the match, "" for a group that did not match. */
public final class GroupValues extends AbstractList<String> {
    private final PluginBridge result;

    public GroupValues(PluginBridge result) {
        this.result = result;
    }

    @Override
    public int size() {
        return ((Matcher) result.primary).groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = ((Matcher) result.primary).group(index);
        return group != null ? group : "";
    }
}
