package com.oooooooO.oooooooo.oooooooo.oooooooo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the list adapter library's row holder (not served): sets the row's child views by id. */
public class ooooooo0_2 extends RecyclerView.ViewHolder {
    private final oooooooo_2<?, ?> adapter;

    public ooooooo0_2(View view, oooooooo_2<?, ?> adapter) {
        super(view);
        this.adapter = adapter;
    }

    /** The child view with this id. */
    @SuppressWarnings("unchecked")
    public <V extends View> V ooooooo鈼(int id) {
        return (V) itemView.findViewById(id);
    }

    /** Text. */
    public ooooooo0_2 oooooooo(int id, CharSequence text) {
        ((TextView) ooooooo鈼(id)).setText(text);
        return this;
    }

    /** Text from a string resource. */
    public ooooooo0_2 oooooooO(int id, int stringRes) {
        ((TextView) ooooooo鈼(id)).setText(stringRes);
        return this;
    }

    /** Visible or gone. */
    public ooooooo0_2 oooooooO(int id, boolean visible) {
        ooooooo鈼(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Background resource. */
    public ooooooo0_2 ooooooo0(int id, int drawableRes) {
        ooooooo鈼(id).setBackgroundResource(drawableRes);
        return this;
    }

    /** Text colour. */
    public ooooooo0_2 ooooooo鈼(int id, int color) {
        ((TextView) ooooooo鈼(id)).setTextColor(color);
        return this;
    }

    /** Lets a click on this child reach the adapter's child-click listener. */
    public ooooooo0_2 ooooooo0(int id) {
        ooooooo鈼(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onChildClick(ooooooo0_2.this, v);
            }
        });
        return this;
    }
}
