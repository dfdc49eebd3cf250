package com.dralero.wdg.adapter.order;

public interface OnOrderClickListener {
    /**
     * Left and right clicks also pass sign; item clicks pass only integer.
     */
    void OnLeftClickListener(int integer , int sign);
    void OnRightClickListener(int integer , int sign);
    void OnItemClickListener(int integer);
}
