/*
 * Measures the address text with a Paint set to the view's text size, and when it is wider than
 * the content width, it searches backwards for the longest prefix that fits together with the
 * ellipsis and a margin.
 */
package com.autonavi.xmgd.phoneacompany;

import android.graphics.Paint;
import android.view.ViewTreeObserver;

/**
 * Cuts the address to its measured width before the next draw and appends "...", then removes
 * itself, so rebinding a row adds no listener to those of earlier binds.
 */
class TextTruncateOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    final FavPoiAdapter adapter;
    final FavPoiViewHolder holder;

    TextTruncateOnPreDraw(FavPoiAdapter outer, FavPoiViewHolder viewHolder) {
        this.adapter = outer;
        this.holder = viewHolder;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first makes it run only once, even though setText below causes
        // another layout and draw.
        holder.areaView.getViewTreeObserver().removeOnPreDrawListener(this);
        // 计算可用宽度
        int fullWidth = holder.areaView.getMeasuredWidth()
                - holder.areaView.getPaddingLeft()
                - holder.areaView.getPaddingRight();
        // 原文本是否超出预设的可用宽度，超出才需要往后继续处理
        Paint testPaint = new Paint();
        // Only the text size is copied onto the new Paint, so measuring uses the default typeface.
        testPaint.setTextSize(holder.areaView.getTextSize());
        float fullTextWidth = testPaint.measureText(holder.areaView.getText()
                .toString());
        if (fullTextWidth > fullWidth) {
            // 获取原文本内容
            String fullText = holder.areaView.getText().toString();
            // 获取"..."所占的宽度
            float ellipsisWidth = testPaint.measureText("...");
            // 省略号的宽度再预留12个像素
            float remainedWidth = ellipsisWidth + 12;
            // The search starts three characters short of the end and drops one character at a
            // time; e.g. with fullWidth 300 and an ellipsis 18 wide, a prefix must measure at most
            // 300 - 30 = 270. Text under three characters, or a width too small for even an empty
            // prefix, is left as it is.
            for (int length = fullText.length() - 3; length >= 0; --length) {
                float currentLength = testPaint.measureText(fullText, 0,
                        length);
                if (currentLength + remainedWidth <= fullWidth) {
                    holder.areaView.setText(fullText.substring(0, length)
                            + "...");
                    break;
                }
            }
        }
        // Returning true lets the current draw go ahead instead of cancelling it.
        return true;
    }
}
