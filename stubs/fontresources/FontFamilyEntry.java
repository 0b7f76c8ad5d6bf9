// Stand-in for AndroidX FontResourcesParserCompat.FontFamilyFilesResourceEntry (AAR only).
package fontresources;

import font.FontEntry;

public class FontFamilyEntry {
    public final FontEntry[] entries;

    public FontFamilyEntry(FontEntry[] entries) {
        this.entries = entries;
    }
}
