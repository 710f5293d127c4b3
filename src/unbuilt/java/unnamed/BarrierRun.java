/*
 * Resolves a barrier position in a layout dependency graph. For a LayoutContainer,
 * buildDependencies makes the run's node depend on the edge of each child that chainStyle selects,
 * 0 left, 1 right, 2 top, 3 bottom, and makes the widget's own start and end nodes depend on it.
 * resolve then takes the smallest child value for styles 0 and 2 or the largest for 1 and 3 and
 * adds chainMargin, and applyResults copies the result to the widget's x or y.
 */
package unnamed;

import java.util.Iterator;

public final class BarrierRun extends DependencyRun {
    public BarrierRun(LayoutWidget layoutWidget) {
        super(layoutWidget);
    }

    /**
     * Links both ways: the given node becomes a dependent of this run's node, and this node one of
     * its dependencies.
     */
    public final void addDependency(DependencyNode dependencyNode) {
        this.node.dependents.add(dependencyNode);
        dependencyNode.dependencies.add(this.node);
    }

    @Override
    public final void applyResults() {
        LayoutWidget layoutWidget = (LayoutWidget) this.widget;
        if (layoutWidget instanceof LayoutContainer) {
            int i = ((LayoutContainer) layoutWidget).chainStyle;
            DependencyNode dependencyNode = this.node;
            // Styles 0 and 1 are horizontal and set x; any other style sets y. Widgets that are
            // not containers are left untouched.
            if (i == 0 || i == 1) {
                layoutWidget.x = dependencyNode.value;
            } else {
                layoutWidget.y = dependencyNode.value;
            }
        }
    }

    @Override
    public final void buildDependencies() {
        LayoutWidget layoutWidget = (LayoutWidget) this.widget;
        if (layoutWidget instanceof LayoutContainer) {
            DependencyNode dependencyNode = this.node;
            dependencyNode.resolved = true;
            LayoutContainer layoutContainer = (LayoutContainer) layoutWidget;
            int i = layoutContainer.chainStyle;
            boolean z = layoutContainer.includeInvisible;
            if (i == 0) {
                dependencyNode.side = Side.LEFT;
                for (int i2 = 0; i2 < layoutContainer.childCount; i2++) {
                    LayoutWidget layoutWidget2 = layoutContainer.children[i2];
                    // Children whose visibility is 8 are left out unless includeInvisible is set,
                    // so they never move the barrier.
                    if (z || layoutWidget2.visibility != 8) {
                        DependencyNode dependencyNode2 = layoutWidget2.horizontal.start;
                        dependencyNode2.dependents.add(this.node);
                        this.node.dependencies.add(dependencyNode2);
                    }
                }
                // The widget's own start and end follow the barrier while the children feed it;
                // resolve reads only the children's nodes, since these two go into dependents, not
                // dependencies.
                addDependency(((LayoutWidget) this.widget).horizontal.start);
                addDependency(((LayoutWidget) this.widget).horizontal.end);
            } else if (i == 1) {
                dependencyNode.side = Side.RIGHT;
                for (int i3 = 0; i3 < layoutContainer.childCount; i3++) {
                    LayoutWidget layoutWidget3 = layoutContainer.children[i3];
                    if (z || layoutWidget3.visibility != 8) {
                        DependencyNode dependencyNode3 = layoutWidget3.horizontal.end;
                        dependencyNode3.dependents.add(this.node);
                        this.node.dependencies.add(dependencyNode3);
                    }
                }
                addDependency(((LayoutWidget) this.widget).horizontal.start);
                addDependency(((LayoutWidget) this.widget).horizontal.end);
            } else if (i == 2) {
                dependencyNode.side = Side.TOP;
                for (int i4 = 0; i4 < layoutContainer.childCount; i4++) {
                    LayoutWidget layoutWidget4 = layoutContainer.children[i4];
                    if (z || layoutWidget4.visibility != 8) {
                        DependencyNode dependencyNode4 = layoutWidget4.vertical.start;
                        dependencyNode4.dependents.add(this.node);
                        this.node.dependencies.add(dependencyNode4);
                    }
                }
                addDependency(((LayoutWidget) this.widget).vertical.start);
                addDependency(((LayoutWidget) this.widget).vertical.end);
            } else if (i == 3) {
                dependencyNode.side = Side.BOTTOM;
                for (int i5 = 0; i5 < layoutContainer.childCount; i5++) {
                    LayoutWidget layoutWidget5 = layoutContainer.children[i5];
                    if (z || layoutWidget5.visibility != 8) {
                        DependencyNode dependencyNode5 = layoutWidget5.vertical.end;
                        dependencyNode5.dependents.add(this.node);
                        this.node.dependencies.add(dependencyNode5);
                    }
                }
                addDependency(((LayoutWidget) this.widget).vertical.start);
                addDependency(((LayoutWidget) this.widget).vertical.end);
            }
        }
    }

    @Override
    public final boolean canRun() {
        return false;
    }

    @Override
    public final void reset() {
        this.pending = null;
        this.node.clear();
    }

    @Override
    public final void resolve(SolverPass solverPass) {
        int i;
        // Casts without a check, so resolve is only valid for runs whose widget is a
        // LayoutContainer.
        LayoutContainer layoutContainer = (LayoutContainer) this.widget;
        DependencyNode dependencyNode = this.node;
        int i2 = layoutContainer.chainStyle;
        // i3 holds the minimum with -1 meaning none seen yet, and i4 the maximum starting at 0, so
        // the maximum never goes below 0.
        int i3 = -1;
        Iterator it = dependencyNode.dependencies.iterator();
        int i4 = 0;
        // Track the smallest and largest resolved value among the referenced nodes
        while (true) {
            i = i4;
            if (!it.hasNext()) {
                break;
            }
            int i5 = ((DependencyNode) it.next()).value;
            if (i3 == -1 || i5 < i3) {
                i3 = i5;
            }
            if (i < i5) {
                i4 = i5;
            } else {
                i4 = i;
            }
        }
        // With child values 10, 40, 25 and chainMargin 5, style 0 or 2 resolves to 10 + 5 = 15 and
        // style 1 or 3 to 40 + 5 = 45. With no children the minimum stays -1 and the maximum 0,
        // giving chainMargin - 1 or chainMargin.
        if (i2 == 0 || i2 == 2) {
            dependencyNode.resolve(i3 + layoutContainer.chainMargin);
        } else {
            dependencyNode.resolve(i + layoutContainer.chainMargin);
        }
    }
}
