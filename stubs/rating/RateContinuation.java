// Stand-in for emoji2's EmojiTextViewHelper.HelperInternal contract (one flag setter).
package rating;

public interface RateContinuation {
    void setFlag(boolean enabled);
}
