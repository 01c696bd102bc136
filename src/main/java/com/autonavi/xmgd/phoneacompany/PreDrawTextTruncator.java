package com.autonavi.xmgd.phoneacompany;

import android.graphics.Paint;
import android.view.ViewTreeObserver;

class PreDrawTextTruncator implements ViewTreeObserver.OnPreDrawListener {
    PreDrawTextTruncator(PoiListAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Fits the text into the content width with "..." appended, once: it removes itself, so
     * rebinding a row adds no listener to those of earlier binds. It always returns true, so
     * drawing continues.
     */
    public boolean onPreDraw() {
        this.holder.addressView.getViewTreeObserver().removeOnPreDrawListener(this);
        int vw = (this.holder.addressView.getMeasuredWidth() - this.holder.addressView.getPaddingLeft()) - this.holder.addressView.getPaddingRight();
        Paint textPaint = new Paint();
        textPaint.setTextSize(this.holder.addressView.getTextSize());
        float textWidth = textPaint.measureText(this.holder.addressView.getText().toString());
        if (textWidth <= ((float) vw)) {
            return true;
        }
        String text = this.holder.addressView.getText().toString();
        float ellipsisWidth = textPaint.measureText("...");
        // Cuts one character at a time, keeping a 12px margin. For example, with vw 200 and "..."
        // at 15px, the prefix must measure at most 173px. If no prefix fits, the text is left
        // unchanged.
        int ix = text.length() - 3;
        while (ix >= 0) {
            float fittedWidth = textPaint.measureText(text, 0, ix) + ellipsisWidth;
            if (fittedWidth + 12.0f <= ((float) vw)) {
                this.holder.addressView.setText(text.substring(0, ix) + "...");
                return true;
            }
            ix--;
        }
        return true;
    }

    final PoiListAdapter adapter;
    final ItemViewHolder holder;
}
