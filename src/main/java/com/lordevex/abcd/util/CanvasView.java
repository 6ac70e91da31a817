/*
 * Records each touch gesture as its own Path, with a copy of the current Paint in a parallel list,
 * and redraws every pair in order on each draw. The setters change only the shared paint, so they
 * affect strokes started afterwards; clear drops everything.
 */
package com.lordevex.abcd.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view the finger draws on. Each stroke keeps the colour and width it was drawn with.
 */
public class CanvasView extends View {
    /**
     * paths and paints grow together on each ACTION_DOWN, so index i of one matches index i of the
     * other.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
    }

    public void setBrushColor(int color) {
        paint.setColor(color);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void clear() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                // A copy, so later colour or width changes leave this stroke as drawn.
                paints.add(new Paint(paint));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Move and up events extend the stroke begun by the latest down with a straight
                // segment to the event point.
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as a cancel, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
