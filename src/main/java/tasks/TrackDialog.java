/*
 * Bundles a list panel binding with an item adapter, both created when the dialog is constructed.
 */
package tasks;

import com.kxys.ttkx.cc.ui.adapter.ItemAdapter;

import panels.ListPanelBinding;

public class TrackDialog {
    public ListPanelBinding binding = new ListPanelBinding();
    public ItemAdapter adapter = new ItemAdapter();
}
