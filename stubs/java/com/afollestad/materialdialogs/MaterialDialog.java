// Stands in for the dialog library's MaterialDialog, over a framework Dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class MaterialDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    final k b;
    View custom;
    public Button positive, negative;
    public ListView list;

    MaterialDialog(k builder) {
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

    public View g() {
        return custom;
    }

    public void onClick(View v) {
        if (v == positive) b.callback.a(this);
        else b.callback.b(this);
        if (b.autoDismiss) dismiss();
    }

    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        if (b.choice != null) b.choice.a(this, index);
    }
}
