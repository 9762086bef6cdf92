// Stands in for NiceSpinner 1.4.x's OnSpinnerItemSelectedListener (org.angmarch.views), which no
// registry here serves.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
