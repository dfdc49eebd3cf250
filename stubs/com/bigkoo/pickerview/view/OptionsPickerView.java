// Replacement for Android-PickerView's OptionsPickerView: a dialog with up to three linked
// NumberPickers (the second and third follow the first) and a confirm button that reports the
// chosen indexes; written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Shows the options in a plain centred Dialog with three NumberPickers and a single confirm
 * button, whereas Android-PickerView by default shows a panel at the bottom of the screen with
 * wheels, a title and a cancel button too.
 */
public class OptionsPickerView<T> {

    private final Dialog dialog;
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int selected1;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int contentTextSize,
                             boolean outSideCancelable) {
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        pickers[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(1, at(options2, newVal), 0);
                fill(2, at(at(options3, newVal), 0), 0);
            }
        });
        pickers[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(2, at(at(options3, pickers[0].getValue()), newVal), 0);
            }
        });
        root.addView(row);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (OptionsPickerView.this.listener != null) {
                    OptionsPickerView.this.listener.onOptionsSelect(pickers[0].getValue(),
                            pickers[1].getValue(), pickers[2].getValue(), v);
                }
            }
        });
        root.addView(confirm);
        dialog.setContentView(root);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        int first = options1Items == null || selected1 >= options1Items.size() ? 0 : selected1;
        fill(0, options1Items, first);
        fill(1, at(options2Items, first), 0);
        fill(2, at(at(options3Items, first), 0), 0);
    }

    public void setSelectOptions(int option1) {
        selected1 = option1;
        if (options1 != null && option1 < options1.size()) {
            pickers[0].setValue(option1);
        }
    }

    public void show() {
        dialog.show();
    }

    private void fill(int level, List<?> items, int value) {
        NumberPicker picker = pickers[level];
        if (items == null || items.isEmpty()) {
            picker.setVisibility(View.GONE);
            picker.setValue(0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(value);
        picker.setVisibility(View.VISIBLE);
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    /**
     * Any item with a public no-argument getPickerViewText method is labelled through it by
     * reflection, while Android-PickerView uses that method only for items implementing
     * IPickerViewData; other items, and items whose call throws, fall back to String.valueOf.
     */
    private static String label(Object item) {
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
