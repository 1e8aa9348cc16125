package constraint.solver;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

/**
 * Measures constraint widgets through a single reusable MeasureRequest and collects children that
 * use MATCH_CONSTRAINT.
 */
public class WidgetMeasurer {

    public final ArrayList<u.f_2> widgets = new ArrayList<>();
    /**
     * One request is reused for every call, so measure is not safe to run concurrently.
     */
    public MeasureRequest measureRequest = new MeasureRequest();

    public u.g_2 container;

    public WidgetMeasurer(u.g_2 container) {
        this.container = container;
    }

    /**
     * Measure the provided widget through the given measurer and apply the result to it
     * @return the wrapContent flag of the request after measuring
     */
    public final boolean measure(Measurer measurer, u.f_2 widget, int childIndex) {
        final u.f_2.a_2 fixed = u.f_2.a_2.FIXED;
        measureRequest.horizontalBehavior = widget.p();
        measureRequest.verticalBehavior = widget.t();
        measureRequest.horizontalDimension = widget.u();
        measureRequest.verticalDimension = widget.o();
        MeasureRequest request = measureRequest;
        // Reset on each call so a flag from an earlier widget cannot leak into this result.
        request.wrapContent = false;
        request.childIndex = childIndex;
        u.f_2.a_2 horizontalBehavior = request.horizontalBehavior;
        u.f_2.a_2 matchConstraint = u.f_2.a_2.MATCH_CONSTRAINT;
        boolean horizontalMatchConstraints = horizontalBehavior == matchConstraint;
        boolean verticalMatchConstraints = request.verticalBehavior == matchConstraint;
        // Both checks read widget.U; a positive U with match-constraint mode 4 turns that axis
        // into FIXED for the measurer.
        boolean horizontalDimensionFixed = horizontalMatchConstraints && widget.U > 0;
        boolean verticalDimensionFixed = verticalMatchConstraints && widget.U > 0;
        if (horizontalDimensionFixed && widget.n[0] == 4) {
            request.horizontalBehavior = fixed;
        }
        if (verticalDimensionFixed && widget.n[1] == 4) {
            request.verticalBehavior = fixed;
        }
        ((ConstraintLayout.b_2) measurer).b(widget, request);
        widget.P(measureRequest.measuredWidth);
        widget.K(measureRequest.measuredHeight);
        widget.A = measureRequest.measuredHasBaseline;
        widget.H(measureRequest.measuredBaseline);
        // Cleared afterwards so the reused request carries no stale child index.
        measureRequest.childIndex = 0;
        return measureRequest.wrapContent;
    }

    /**
     * Set the size of the provided container from the given width and height
     *
     * @param container specify the container to resize
     * @param width specify the width
     * @param height specify the height
     */
    public final void setSizeWithinBounds(
            u.g_2 container,
            int width,
            int height
    ) {
        // The minimums are saved and zeroed so the size can be set without clamping, then restored
        // below.
        final int dimensionMinimumWidth = container.d0;
        final int dimensionMinimumHeight = container.e0;
        container.N(0);
        container.M(0);
        container.S = width;
        int maxWidthSize = container.d0;
        // A width below the saved minimum is raised to it; for example width 80 with minimum 100
        // gives 100.
        if (width < maxWidthSize) {
            container.S = maxWidthSize;
        }
        container.T = height;
        int minHeightSize = container.e0;
        // The height is raised to the minimum in the same way.
        if (height < minHeightSize) {
            container.T = minHeightSize;
        }
        container.N(dimensionMinimumWidth);
        container.M(dimensionMinimumHeight);
        // Acts on this.container, which need not be the container argument.
        this.container.S();
    }

    /**
     * Interface for widget measurement
     */
    public interface Measurer {}

    /**
     * Iterate through all the children to detect the MATCH_CONSTRAINT children and store them
     */
    public void collectMatchConstraints(u.g_2 container) {
        // Rebuilt from scratch each call, so widgets holds only the current children.
        widgets.clear();
        int numWidgets = container.H0.size();
        for (int index = 0; index < numWidgets; index++) {
            u.f_2 widget = container.H0.get(index);
            u.f_2.a_2 horizontalBehavior = widget.p();
            // A widget counts if either axis uses MATCH_CONSTRAINT.
            if (horizontalBehavior == u.f_2.a_2.MATCH_CONSTRAINT
                    || widget.t() == u.f_2.a_2.MATCH_CONSTRAINT) {
                widgets.add(widget);
            }
        }
        container.Z();
    }

    /**
     * Shared input and output of one measure call: behaviors and dimensions go in, measured size
     * and baseline come out.
     */
    public static class MeasureRequest {
        public u.f_2.a_2 horizontalBehavior;
        public int horizontalDimension;
        public u.f_2.a_2 verticalBehavior;
        public int verticalDimension;
        public boolean measuredHasBaseline;
        public int measuredWidth;
        public int measuredHeight;
        public int measuredBaseline;
        public boolean wrapContent;
        public int childIndex;
    }

}
