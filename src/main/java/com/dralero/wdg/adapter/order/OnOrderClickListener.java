package com.dralero.wdg.adapter.order;

public interface OnOrderClickListener {
    /**
     * Left and right clicks pass the order's status and the row position; item clicks pass only the position.
     */
    void OnLeftClickListener(int status , int position);
    void OnRightClickListener(int status , int position);
    void OnItemClickListener(int position);
}
