/*
 * Holds one billing program, kept unchanged in a; there are no other fields.
 */
package zaltalin.support;

/** Parameters of showBillingProgramInformationDialog. */
public final class InformationDialogParams {
    public final BillingProgram a;

    public InformationDialogParams(BillingProgram program) {
        this.a = program;
    }
}
