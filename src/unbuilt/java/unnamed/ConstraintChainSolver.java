/*
 * Lays out a grid or flow of child widgets inside a constraint-solving container. onPrepare flags
 * every present child dirty; resolveWidth and resolveHeight turn match-constraint sizes into
 * pixels, re-measuring through applyDimension when a percent size changes; applyDimension fills
 * the shared Measure, asks the measurer found on this widget or its parent container, and copies
 * the result back. layout chooses by chainMode: mode 0 lays out the first helper alone, modes 1
 * and 3 lay out each helper in order, and mode 2 chains column and row heads to the edges and pins
 * every grid cell to its heads.
 */
package unnamed;

import java.util.ArrayList;

public final class ConstraintChainSolver extends BranchNode {
    public Measure measure;
    public ArrayList<HelperWidget> helperWidgets;
    public float horizontalBias;
    /**
     * One head per column here and one per row in verticalChainWidgets; layout chains the heads
     * and aligns each cell to the heads of its column and row.
     */
    public ConstraintWidget[] horizontalChainWidgets;
    public ConstraintWidget[] verticalChainWidgets;
    public float horizontalWeight;
    public float verticalWeight;

    /**
     * Cells are read in row-major order, or column-major when gridOrder is 1; only the first
     * cellCount entries are reset per layout.
     */
    public ConstraintWidget[] gridCells;
    /**
     * Index 0 holds the column count and index 1 the row count.
     */
    public int[] chainCounts;
    public float verticalBias;
    public float horizontalRatio;
    public float verticalRatio;
    public int horizontalGap;
    public int verticalGap;
    public int firstWidgetIndex;
    public int cellCount;
    public int gridOrder;
    public int horizontalSpacing;
    public int verticalSpacing;
    public int horizontalDimension;
    public int verticalDimension;
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public int paddingTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int chainFlags;
    public int solverFlags;
    public int measureFlags;
    public int chainMode;
    public boolean needsRecalculation;
    public int rtlFlags;

    public int optimizationLevel;
    public Measurer measurer;
    public int chainDepth;

    @Override
    public final void onPrepare() {
        // Only the first childCount slots are visited and null slots are skipped.
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget candidate = this.children[i];
            if (candidate != null) {
                candidate.dirty = true;
            }
        }
    }

    public final int resolveHeight(ConstraintWidget widget, int available) {
        if (widget == null) {
            return 0;
        }
        DimensionBehaviour child;
        int resolved;
        DimensionBehaviour[] behaviours = widget.behaviors;
        // Index 1 of behaviors is the vertical axis; only a match-constraint height is resolved,
        // any other behaviour returns the current height.
        if (behaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
            int verticalMatchConstraint = widget.verticalMatchConstraint;
            if (verticalMatchConstraint == 0) {
                return 0;
            }
            // Mode 2 takes a truncated percent of available: 0.25 of 410 gives 102; if that
            // differs from the height, the widget is marked changed and re-measured with its
            // height fixed at 102 and its width kept with its current behaviour.
            if (verticalMatchConstraint == 2) {
                int resolved2 = (int) (widget.verticalPercent * ((float) available));
                if (resolved2 != widget.getHeight()) {
                    widget.changed = true;
                    child = behaviours[0];
                    resolved = widget.getWidth();
                    DimensionBehaviour dimensionBehaviour = DimensionBehaviour.FIXED;
                    applyDimension(widget, child, resolved, dimensionBehaviour, resolved2);
                }
                return resolved2;
            } else if (verticalMatchConstraint == 1) {
                return widget.getHeight();
            } else {
                // Mode 3 derives the height from width times matchRatio, rounded half up: width
                // 101 with ratio 1.5 gives 151.5 + 0.5, truncated to 152; mode 0 yields 0, mode 1
                // and any other value keep the current height.
                if (verticalMatchConstraint == 3) {
                    return (int) ((((float) widget.getWidth()) * widget.matchRatio) + 0.5f);
                }
            }
        }
        return widget.getHeight();
    }

    public final int resolveWidth(ConstraintWidget widget, int available) {
        if (widget == null) {
            return 0;
        }
        DimensionBehaviour[] behaviours = widget.behaviors;
        // Mirrors resolveHeight on index 0: a percent of 0.5 with 301 available gives 150, and a
        // change re-measures with the width fixed at 150 and the height behaviour and size left as
        // they are; mode 3 multiplies the height by matchRatio and rounds.
        if (behaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT) {
            int horizontalMatchConstraint = widget.horizontalMatchConstraint;
            if (horizontalMatchConstraint == 0) {
                return 0;
            }
            if (horizontalMatchConstraint == 2) {
                int resolved2 = (int) (widget.horizontalPercent * ((float) available));
                if (resolved2 != widget.getWidth()) {
                    widget.changed = true;
                    applyDimension(widget, DimensionBehaviour.FIXED, resolved2, behaviours[1], widget.getHeight());
                }
                return resolved2;
            } else if (horizontalMatchConstraint == 1) {
                return widget.getWidth();
            } else {
                if (horizontalMatchConstraint == 3) {
                    return (int) ((((float) widget.getHeight()) * widget.matchRatio) + 0.5f);
                }
            }
        }
        return widget.getWidth();
    }

    public final void applyDimension(ConstraintWidget widget, DimensionBehaviour horizontal, int width, DimensionBehaviour vertical, int height) {
        Measurer measurer;
        // Take the measurer from the parent container while none is set.
        while (true) {
            measurer = this.measurer;
            if (measurer != null) {
                break;
            }
            ConstraintWidget parent = this.parent;
            if (parent == null) {
                break;
            }
            this.measurer = ((ConstraintWidgetContainer) parent).measurer;
        }
        // The single Measure instance is overwritten on every call and read back straight after
        // measure, so no result carries over to the next call.
        Measure measure = this.measure;
        measure.horizontalBehavior = horizontal;
        measure.verticalBehavior = vertical;
        measure.width = width;
        measure.height = height;
        measurer.measure(widget, measure);
        // The measured width, height, baseline flag and baseline distance replace the widget's own
        // values.
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.measuredFlag = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);
    }

    @Override
    public final void layout(LayoutPass layoutPass, boolean rtl) {
        boolean isRtl;
        // The base layout runs before any of this widget's own connections are made.
        super.layout(layoutPass, rtl);
        ConstraintWidget parent = this.parent;
        // Right-to-left ordering applies only when the parent container has it enabled.
        if (parent != null && ((ConstraintWidgetContainer) parent).rtlEnabled) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int mode = this.chainMode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode == 3) {
                        int helpersCount = this.helperWidgets.size();
                        for (int i = 0; i < helpersCount; i++) {
                            ((HelperWidget) this.helperWidgets.get(i)).layout(i, isRtl, i == helpersCount - 1);
                        }
                    }
                } else if (this.chainCounts != null && this.horizontalChainWidgets != null && this.verticalChainWidgets != null) {
                    // Old connections of the grid cells are cleared before new ones are made.
                    for (int i = 0; i < this.cellCount; i++) {
                        this.gridCells[i].reset();
                    }
                    int columns = this.chainCounts[0];
                    int rows = this.chainCounts[1];
                    float biasX = this.horizontalBias;
                    ConstraintWidget previous = null;
                    // Chain the column heads horizontally.
                    for (int i = 0; i < columns; i++) {
                        int horizontalIndex;
                        // In right-to-left order the columns are walked from the end and the bias
                        // mirrored: with 3 columns, i 0 picks index 2, and a bias of 0.2 becomes
                        // 0.8.
                        if (isRtl) {
                            horizontalIndex = columns - i - 1;
                            biasX = 1.0f - this.horizontalBias;
                        } else {
                            horizontalIndex = i;
                        }
                        ConstraintWidget widgetHorizontal = this.horizontalChainWidgets[horizontalIndex];
                        // 8 is View.GONE; gone heads are skipped and previous keeps the last
                        // visible head, so the chain links across them.
                        if (widgetHorizontal != null && widgetHorizontal.visibility != 8) {
                            ConstraintAnchor firstHorizontal = widgetHorizontal.leftAnchor;
                            // The first head anchors to this widget's left edge with paddingLeft
                            // and carries the chain style and bias for the whole chain.
                            if (i == 0) {
                                widgetHorizontal.connect(firstHorizontal, this.leftAnchor, this.paddingLeft);
                                widgetHorizontal.horizontalChainStyle = this.horizontalChainStyle;
                                widgetHorizontal.horizontalBiasPercent = biasX;
                            }
                            if (i == columns - 1) {
                                widgetHorizontal.connect(widgetHorizontal.rightAnchor, this.rightAnchor, this.paddingRight);
                            }
                            // Each later head links to the previous head in both directions, its
                            // left edge to the previous right edge with horizontalSpacing and back
                            // with 0, which forms a chain rather than a one-way offset.
                            if (i > 0 && previous != null) {
                                ConstraintAnchor previousRight = previous.rightAnchor;
                                widgetHorizontal.connect(firstHorizontal, previousRight, this.horizontalSpacing);
                                previous.connect(previousRight, firstHorizontal, 0);
                            }
                            previous = widgetHorizontal;
                        }
                    }
                    // Chain the row heads vertically.
                    for (int i = 0; i < rows; i++) {
                        ConstraintWidget widgetVertical = this.verticalChainWidgets[i];
                        if (widgetVertical != null && widgetVertical.visibility != 8) {
                            ConstraintAnchor firstVertical = widgetVertical.topAnchor;
                            // Rows mirror columns on the top and bottom anchors, using paddingTop,
                            // paddingBottom, verticalSpacing and verticalBias, with no
                            // right-to-left reversal.
                            if (i == 0) {
                                widgetVertical.connect(firstVertical, this.topAnchor, this.paddingTop);
                                widgetVertical.verticalChainStyle = this.verticalChainStyle;
                                widgetVertical.verticalBiasPercent = this.verticalBias;
                            }
                            if (i == rows - 1) {
                                widgetVertical.connect(widgetVertical.bottomAnchor, this.bottomAnchor, this.paddingBottom);
                            }
                            if (i > 0 && previous != null) {
                                ConstraintAnchor previousBottom = previous.bottomAnchor;
                                widgetVertical.connect(firstVertical, previousBottom, this.verticalSpacing);
                                previous.connect(previousBottom, firstVertical, 0);
                            }
                            previous = widgetVertical;
                        }
                    }
                    // Align every cell with its column head and its row head.
                    for (int i = 0; i < columns; i++) {
                        for (int j = 0; j < rows; j++) {
                            // Row-major by default: with 3 columns and 2 rows, column 1 of row 1
                            // is 1 * 3 + 1 = 4; with gridOrder 1 the same cell is 1 * 2 + 1 = 3.
                            int cellIndex = j * columns + i;
                            if (this.gridOrder == 1) {
                                cellIndex = i * rows + j;
                            }
                            ConstraintWidget[] gridCells = this.gridCells;
                            // Indexes past the end of gridCells are skipped, so grid positions
                            // without a cell stay empty.
                            if (cellIndex < gridCells.length) {
                                ConstraintWidget widget = gridCells[cellIndex];
                                if (widget != null && widget.visibility != 8) {
                                    ConstraintWidget columnHead = this.horizontalChainWidgets[i];
                                    ConstraintWidget rowHead = this.verticalChainWidgets[j];
                                    // A cell that is itself a head is not connected to itself on
                                    // that axis; every other cell takes both edges of its column
                                    // head and its row head with no margin.
                                    if (widget != columnHead) {
                                        widget.connect(widget.leftAnchor, columnHead.leftAnchor, 0);
                                        widget.connect(widget.rightAnchor, columnHead.rightAnchor, 0);
                                    }
                                    if (widget != rowHead) {
                                        widget.connect(widget.topAnchor, rowHead.topAnchor, 0);
                                        widget.connect(widget.bottomAnchor, rowHead.bottomAnchor, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Modes 1 and 3 lay out each helper with its index and flag the last one; mode 0
                // lays out only the first helper, flagged as last.
                int helpersCount = this.helperWidgets.size();
                for (int i = 0; i < helpersCount; i++) {
                    ((HelperWidget) this.helperWidgets.get(i)).layout(i, isRtl, i == helpersCount - 1);
                }
            }
        } else if (!this.helperWidgets.isEmpty()) {
            ((HelperWidget) this.helperWidgets.get(0)).layout(0, isRtl, true);
        }
        // Cleared after every layout call, whatever chainMode was.
        this.needsRecalculation = false;
    }
}
