// Stand-in for TabLayoutNiubility (com.cy.tablayoutniubility, not served by any registry): one tab view.
package com.cy.tablayoutniubility;

import android.view.View;

public class TabViewHolder {
    final View itemView;

    TabViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) itemView.findViewById(id);
    }
}
