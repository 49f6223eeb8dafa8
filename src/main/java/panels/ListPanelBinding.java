/*
 * Binding that holds the panel's CustomRecyclerView, created eagerly.
 */
package panels;

import com.kxys.ttkx.cc.ui.custom.CustomRecyclerView;

public class ListPanelBinding {
    public CustomRecyclerView recycler = new CustomRecyclerView();
}
