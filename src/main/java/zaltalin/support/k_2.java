package zaltalin.support;

/** Parameters of showBillingProgramInformationDialog. */
public final class k_2 {
    public final BillingProgram a;

    public k_2(BillingProgram program) {
        this.a = program;
    }
}
