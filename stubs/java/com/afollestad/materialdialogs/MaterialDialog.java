// Stands in for the dialog library's MaterialDialog and its nested Builder, ButtonCallback and
// ListCallbackSingleChoice, over a framework Dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class MaterialDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    final Builder b;
    View custom;
    public Button positive, negative;
    public ListView list;

    MaterialDialog(Builder builder) {
        super(builder.ctx);
        b = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.cancelable);
        LinearLayout root = new LinearLayout(b.ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        for (CharSequence s : new CharSequence[] {b.title, b.content}) {
            if (s != null) {
                TextView t = new TextView(b.ctx);
                t.setText(s);
                root.addView(t);
            }
        }
        if (b.layout != 0) {
            custom = getLayoutInflater().inflate(b.layout, root, false);
            root.addView(custom);
        }
        if (b.items != null) {
            list = new ListView(b.ctx);
            list.setAdapter(new ArrayAdapter<String>(b.ctx, android.R.layout.simple_list_item_single_choice, b.items));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (b.selected >= 0) list.setItemChecked(b.selected, true);
            list.setOnItemClickListener(this);
            root.addView(list);
        }
        negative = button(root, b.negative, b.negativeColor);
        positive = button(root, b.positive, b.positiveColor);
        setContentView(root);
    }

    private Button button(LinearLayout root, CharSequence text, int color) {
        if (text == null) return null;
        Button v = new Button(b.ctx);
        v.setText(text);
        if (color != 0) v.setTextColor(color);
        v.setOnClickListener(this);
        root.addView(v);
        return v;
    }

    public View getCustomView() {
        return custom;
    }

    public void onClick(View v) {
        if (v == positive) b.callback.onPositive(this);
        else b.callback.onNegative(this);
        if (b.autoDismiss) dismiss();
    }

    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        // The boolean that onSelection returns is ignored here, while in the library it decides
        // whether the tapped item may become the checked one.
        if (b.choice != null) b.choice.onSelection(this, index);
    }

    public static class Builder {
        final Context ctx;
        CharSequence title, content, positive, negative;
        int positiveColor, negativeColor, layout, selected = -1;
        String[] items;
        ListCallbackSingleChoice choice;
        ButtonCallback callback = new ButtonCallback() {};
        boolean cancelable = true, autoDismiss = true;

        public Builder(Context context) {
            ctx = context;
        }

        public Builder title(int res) { title = ctx.getString(res); return this; }
        public Builder title(String s) { title = s; return this; }
        public Builder content(String s) { content = s; return this; }
        public Builder positiveText(int res) { positive = ctx.getString(res); return this; }
        public Builder positiveText(String s) { positive = s; return this; }
        public Builder positiveColor(int color) { positiveColor = color; return this; }
        public Builder negativeColor(int color) { negativeColor = color; return this; }
        public Builder customView(int res) { layout = res; return this; }
        public Builder items(String[] list) { items = list; return this; }
        public Builder itemsCallbackSingleChoice(int index, ListCallbackSingleChoice cb) { selected = index; choice = cb; return this; }
        public Builder callback(ButtonCallback cb) { callback = cb; return this; }
        public Builder negativeText(int res) { negative = ctx.getString(res); return this; }
        /**
         * Does nothing here, because this dialog calls the single-choice callback on every item
         * click and never from the positive button. The library, without this call, reports the
         * choice only when the positive button is pressed.
         */
        public Builder alwaysCallSingleChoiceCallback() { return this; }
        public Builder cancelable(boolean value) { cancelable = value; return this; }
        public Builder autoDismiss(boolean value) { autoDismiss = value; return this; }
        public MaterialDialog build() { return new MaterialDialog(this); }
    }

    public static abstract class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, int index);
    }
}
