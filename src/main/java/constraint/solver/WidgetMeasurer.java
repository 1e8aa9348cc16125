/*
 * Supports ConstraintLayout's solver. measure fills one shared MeasureRequest from a widget's
 * behaviors and size, hands it to an outside Measurer, and copies the measured size and baseline
 * back onto the widget. setSizeWithinBounds sizes a container while still applying its minimums,
 * then lays out the stored container. collectMatchConstraints gathers the children that have a
 * match-constraint axis. The single request object is reused on every call, so each measure call
 * overwrites the previous one's fields.
 */
package constraint.solver;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;

import java.util.ArrayList;

public class WidgetMeasurer {

    /**
     * Filled by collectMatchConstraints with children that have at least one MATCH_CONSTRAINT
     * axis.
     */
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    /**
     * Reused by every measure call; its results are read back immediately after the measurer
     * returns.
     */
    public MeasureRequest measureRequest = new MeasureRequest();

    /**
     * The container laid out at the end of setSizeWithinBounds, which may not be the container
     * passed to that method.
     */
    public ConstraintWidgetContainer container;

    public WidgetMeasurer(ConstraintWidgetContainer container) {
        this.container = container;
    }

    /**
     * Measure the provided widget through the given measurer and apply the result to it
     * @return the wrapContent flag of the request after measuring
     */
    public final boolean measure(Measurer measurer, ConstraintWidget widget, int childIndex) {
        final ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        measureRequest.horizontalBehavior = widget.getHorizontalDimensionBehaviour();
        measureRequest.verticalBehavior = widget.getVerticalDimensionBehaviour();
        measureRequest.horizontalDimension = widget.getWidth();
        measureRequest.verticalDimension = widget.getHeight();
        MeasureRequest request = measureRequest;
        // Resetting wrapContent here means the returned value reflects only this call.
        request.wrapContent = false;
        request.childIndex = childIndex;
        ConstraintWidget.DimensionBehaviour horizontalBehavior = request.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatchConstraints = horizontalBehavior == matchConstraint;
        boolean verticalMatchConstraints = request.verticalBehavior == matchConstraint;
        // Both checks read widget.mDimensionRatio; a positive ratio with match-constraint mode 4 turns that axis
        // into FIXED for the measurer.
        boolean horizontalDimensionFixed = horizontalMatchConstraints && widget.mDimensionRatio > 0;
        boolean verticalDimensionFixed = verticalMatchConstraints && widget.mDimensionRatio > 0;
        // Example: a MATCH_CONSTRAINT width with ratio 1.5 and resolved default 4 is sent as FIXED
        // at the widget's current width; with resolved default 0 it stays MATCH_CONSTRAINT.
        if (horizontalDimensionFixed && widget.mResolvedMatchConstraintDefault[0] == 4) {
            request.horizontalBehavior = fixed;
        }
        if (verticalDimensionFixed && widget.mResolvedMatchConstraintDefault[1] == 4) {
            request.verticalBehavior = fixed;
        }
        // The measurer fills the request's measured fields, which the next lines copy onto the
        // widget.
        measurer.measure(widget, request);
        widget.setWidth(measureRequest.measuredWidth);
        widget.setHeight(measureRequest.measuredHeight);
        widget.setHasBaseline(measureRequest.measuredHasBaseline);
        widget.setBaselineDistance(measureRequest.measuredBaseline);
        // childIndex only has meaning during the call, so it is cleared; wrapContent is left as it
        // is and returned.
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
            ConstraintWidgetContainer container,
            int width,
            int height
    ) {
        final int dimensionMinimumWidth = container.getMinWidth();
        final int dimensionMinimumHeight = container.getMinHeight();
        // The minimums are zeroed while the size is set, applied explicitly below, and then
        // restored, so the container ends up with its original minimums.
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.setWidth(width);
        int maxWidthSize = dimensionMinimumWidth;
        // Example: width 80 with a minimum width of 120 gives 120, while width 200 stays 200;
        // height follows the same rule.
        if (width < maxWidthSize) {
            container.setWidth(maxWidthSize);
        }
        container.setHeight(height);
        int minHeightSize = dimensionMinimumHeight;
        if (height < minHeightSize) {
            container.setHeight(minHeightSize);
        }
        container.setMinWidth(dimensionMinimumWidth);
        container.setMinHeight(dimensionMinimumHeight);
        this.container.layout();
    }

    /**
     * Interface for widget measurement
     */
    public interface Measurer extends BasicMeasure.Measurer {}

    /**
     * Iterate through all the children to detect the MATCH_CONSTRAINT children and store them
     */
    public void collectMatchConstraints(ConstraintWidgetContainer container) {
        // Cleared first so a repeat call does not keep widgets from an earlier pass.
        widgets.clear();
        int numWidgets = container.mChildren.size();
        for (int index = 0; index < numWidgets; index++) {
            ConstraintWidget widget = container.mChildren.get(index);
            ConstraintWidget.DimensionBehaviour horizontalBehavior = widget.getHorizontalDimensionBehaviour();
            // A widget is added only once, even when both of its axes are MATCH_CONSTRAINT.
            if (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    || widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                widgets.add(widget);
            }
        }
        // Runs even when no child matches, so every collection pass leaves the container's graph
        // marked invalid.
        container.invalidateGraph();
    }

    /**
     * Extends the library's Measure with a wrapContent result and the index of the child being
     * measured.
     */
    public static class MeasureRequest extends BasicMeasure.Measure {
        public boolean wrapContent;
        public int childIndex;
    }

}
