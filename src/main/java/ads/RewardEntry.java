package ads;

/** A reward earned by the user, as sent to Dart. */
public final class RewardEntry {
    public final int amount;
    public final String type;

    public RewardEntry(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
