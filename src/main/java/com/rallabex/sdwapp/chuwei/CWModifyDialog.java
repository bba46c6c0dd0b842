/*
 * Shows one line's number and quantity in a dialog built on CustomerDialog, and passes the entered
 * quantity to Lines.modifyQty. ModifyHolder keeps the line that bind was given, so OK, enter and
 * cancel all act on the line shown last. bind replaces that line, so one dialog can serve one line
 * after another.
 */
package com.rallabex.sdwapp.chuwei;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.util.Utils;

/**
 * Asks for a line's new quantity and hands it to Lines.modifyQty.
 */
public class CWModifyDialog<T> extends CustomerDialog<T> {

    /**
     * Supplies the line's number and quantity and receives the change; the dialog never alters the
     * line itself.
     */
    private CWItemAdapter.Lines<T> lines;

    public CWModifyDialog(@NonNull Context context, CWItemAdapter.Lines<T> lines) {
        super(context);
        this.lines = lines;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.chuwei_item_modify;
    }

    @Override
    public ViewHolder<T> getViewHolder(AlertDialog alertDialog, View root) {
        return new ModifyHolder(alertDialog, root);
    }

    class ModifyHolder extends ViewHolder<T> {
        @BindView(R.id.alias_tv)
        TextView alias_tv;
        @BindView(R.id.qty_et)
        EditText qty_et;
        private T item;

        public ModifyHolder(AlertDialog alertDialog, View root) {
            super(alertDialog, root);
        }

        @Override
        public void bind(T data) {
            item = data;
            alias_tv.setText(lines.getNo(item));
            qty_et.setText("" + lines.getQty(item));
            // Focus goes to the quantity so that a new number can be typed at once.
            requestFocus(qty_et);
        }

        @OnClick(R.id.ok_btn)
        void ok() {
            // Input that does not parse keeps the line's quantity.
            lines.modifyQty(item, Utils.toInt(qty_et.getText().toString(), lines.getQty(item)));
            // The dialog closes after modifyQty returns, whatever that call did.
            alertDialog.dismiss();
        }

        @OnClick(R.id.cancel_btn)
        void cancel() {
            alertDialog.dismiss();
        }

        @OnEditorAction(R.id.qty_et)
        boolean onEnter(TextView v, int actionId, KeyEvent event) {
            // A soft-keyboard action arrives with a null event; a hardware enter sends a down and
            // an up, and only the up commits, so one press saves once. For example, typing 5 and
            // pressing enter calls modifyQty(item, 5) a single time.
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                ok();
            }
            // Returning true consumes every editor action, including the key-down, so the field
            // does nothing more with it.
            return true;
        }
    }
}
