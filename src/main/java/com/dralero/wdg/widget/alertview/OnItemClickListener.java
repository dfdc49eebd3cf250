package com.dralero.wdg.widget.alertview;

/**
 * Told which item of an alert was chosen: o is the item's text, position its index.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
