/*
 * Each createMask call builds a fresh bitmap the size of the view and draws one anti-aliased oval
 * filling it. The shape is therefore a circle only when the view is square, and it follows the
 * view's size at the moment of the call.
 */
package com.autonavi.xmgd.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Class that displays an image in the shape of a circle, masked by an oval
 * filling the view's width and height.
 */
public class CircularImage extends MaskedImage {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap createMask() {
        // Reads the laid-out size, so it must run after layout; Bitmap.createBitmap throws when
        // the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The oval is drawn opaque black, and pixels outside it stay fully transparent, because a
        // new ARGB_8888 bitmap starts cleared.
        paint.setColor(Color.BLACK);

        float width = getWidth();
        float height = getHeight();
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        return bitmap;
    }
}
