// Stand-in for hellocharts' pie chart view (see model/SliceValue.java): draws each slice as an arc
// in proportion to its value, and a ring when the data has a center circle.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

import java.util.ArrayList;

public class PieChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieChartData data = new PieChartData(new ArrayList<>());
    private boolean valueTouchEnabled = true;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public PieChartData getPieChartData() {
        return data;
    }

    public void setPieChartData(PieChartData data) {
        this.data = data;
        invalidate();
    }

    public boolean isValueTouchEnabled() {
        return valueTouchEnabled;
    }

    public void setValueTouchEnabled(boolean valueTouchEnabled) {
        this.valueTouchEnabled = valueTouchEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (SliceValue value : data.getValues()) total += value.getValue();
        if (total <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        // A ring's stroke covers the part of the radius outside the center circle.
        float stroke = data.hasCenterCircle() ? size / 2 * (1 - data.getCenterCircleScale()) : size / 2;
        paint.setStrokeWidth(stroke);
        float inset = stroke / 2;
        oval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        float start = -90;
        for (SliceValue value : data.getValues()) {
            float sweep = 360 * value.getValue() / total;
            paint.setColor(value.getColor());
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
