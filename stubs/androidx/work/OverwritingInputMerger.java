// Stand-in for WorkManager's OverwritingInputMerger (AAR only); its class name is stored in a work spec.
package androidx.work;

public final class OverwritingInputMerger {
}
