// Stand-in for hellocharts' pie data (see SliceValue.java beside it): the slices and an optional
// center circle that turns the pie into a ring.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class PieChartData {
    private final List<SliceValue> values;
    private boolean hasCenterCircle;
    private float centerCircleScale = 0.6f;

    public PieChartData(List<SliceValue> values) {
        this.values = new ArrayList<>(values);
    }

    public List<SliceValue> getValues() {
        return values;
    }

    public boolean hasCenterCircle() {
        return hasCenterCircle;
    }

    public void setHasCenterCircle(boolean hasCenterCircle) {
        this.hasCenterCircle = hasCenterCircle;
    }

    public float getCenterCircleScale() {
        return centerCircleScale;
    }

    public void setCenterCircleScale(float centerCircleScale) {
        this.centerCircleScale = centerCircleScale;
    }
}
