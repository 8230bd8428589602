/*
 * Assigns the six cell groups of a size table row to its holder and clears them again on unbind.
 */
package net.zalralia.elmedex.view.postal.compareprice.component.chart;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxPxTableSize_ViewBinding implements Unbinder {
  private PsIxPxTableSize target;

  @UiThread
  public PsIxPxTableSize_ViewBinding(PsIxPxTableSize target, View source) {
    this.target = target;

    // Cells are looked up as ViewGroup because bindCell reads their children; a missing id or a
    // plain view fails here.
    target.cell1 = Utils.findRequiredViewAsType(source, R.id.cell1, "field 'cell1'", ViewGroup.class);
    target.cell2 = Utils.findRequiredViewAsType(source, R.id.cell2, "field 'cell2'", ViewGroup.class);
    target.cell3 = Utils.findRequiredViewAsType(source, R.id.cell3, "field 'cell3'", ViewGroup.class);
    target.cell4 = Utils.findRequiredViewAsType(source, R.id.cell4, "field 'cell4'", ViewGroup.class);
    target.cell5 = Utils.findRequiredViewAsType(source, R.id.cell5, "field 'cell5'", ViewGroup.class);
    target.cell6 = Utils.findRequiredViewAsType(source, R.id.cell6, "field 'cell6'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PsIxPxTableSize target = this.target;
    // Target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder's cells list untouched, since that list is not known
    // to this class.
    target.cell1 = null;
    target.cell2 = null;
    target.cell3 = null;
    target.cell4 = null;
    target.cell5 = null;
    target.cell6 = null;
  }
}
