package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour picker library's view (the library is not served): it draws hue across
 * and saturation down, and a touch picks the colour under the finger and tells each observer.
 */
public class ColorPickerView extends View implements c_2 {
    private static final int STEPS = 24;
    private final List<e_2> observers = new ArrayList<>();
    private final Paint paint = new Paint();
    private int color = Color.WHITE;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void i(e_2 observer) {
        observers.remove(observer);
    }

    @Override
    public void m(e_2 observer) {
        observers.add(observer);
    }

    /**
     * x and y are fractions of the width and height.
     */
    private static int colorAt(float x, float y) {
        return Color.HSVToColor(new float[]{359f * Math.max(0f, Math.min(1f, x)), Math.max(0f, Math.min(1f, y)), 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) STEPS;
        float h = getHeight() / (float) STEPS;
        for (int x = 0; x < STEPS; x++) {
            for (int y = 0; y < STEPS; y++) {
                paint.setColor(colorAt((x + 0.5f) / STEPS, (y + 0.5f) / STEPS));
                canvas.drawRect(x * w, y * h, (x + 1) * w, (y + 1) * h, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        color = colorAt(event.getX() / getWidth(), event.getY() / getHeight());
        for (e_2 observer : new ArrayList<>(observers)) {
            observer.a(color, true, true);
        }
        return true;
    }
}
