// Stand-in for Material's DropdownMenuEndIconDelegate (not on Maven Central): s = setEndIconChecked.
package v6;

import android.widget.AutoCompleteTextView;

public class i {
    public AutoCompleteTextView h;
    public boolean m;
    public boolean checked;

    public void s(boolean checked) {
        this.checked = checked;
    }
}
