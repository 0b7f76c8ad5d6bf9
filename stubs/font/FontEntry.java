// Stand-in for AndroidX FontsContractCompat.FontInfo / font file entry (AAR only).
package font;

public class FontEntry {
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
