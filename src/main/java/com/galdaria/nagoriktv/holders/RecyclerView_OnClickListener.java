/*
 * Nests a callback interface that reports a tapped item's view and position.
 */
package com.galdaria.nagoriktv.holders;

import android.view.View;

public class RecyclerView_OnClickListener {

    public interface OnClickListener {

        void OnItemClick(View view, int position);
    }
}
