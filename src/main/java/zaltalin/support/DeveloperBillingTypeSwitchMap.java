package zaltalin.support;

/**
 * Switch map over DeveloperBillingType ordinals: InApp 1, ExternalLink 2, unspecified 3.
 * BillingTask indexes it with a DeveloperBillingType ordinal; the field name is the decompiler's.
 */
public final class DeveloperBillingTypeSwitchMap {
    public static final int[] $SwitchMap$na$i = new int[DeveloperBillingType.values().length];

    static {
        $SwitchMap$na$i[DeveloperBillingType.DeveloperBillingTypeUnspecified.ordinal()] = 3;
        $SwitchMap$na$i[DeveloperBillingType.InApp.ordinal()] = 1;
        $SwitchMap$na$i[DeveloperBillingType.ExternalLink.ordinal()] = 2;
    }

    private DeveloperBillingTypeSwitchMap() {
    }
}
