package unnamed;

import java.util.ArrayList;

/** A node that holds up to its child count of child nodes and adds them to a group. */
public abstract class BranchNode extends LayoutNode {

    public LayoutNode[] children = new LayoutNode[4];
    public int childCount = 0;
    /**
     * Every child is added to group.nodes once, skipping duplicates, before any dependents are
     * collected. Only the first childCount slots are read.
     */
    public final void addDependents(int i, NodeGroup group, ArrayList lists)
    {
        for (int m = 0; m < this.childCount; m++)
        {
            LayoutNode node = this.children[m];
            ArrayList nodes = group.nodes;
            if (!nodes.contains(node)) {
                nodes.add(node);
            }
        }
        for (int k = 0; k < this.childCount; k++)
        {
            NodeGrouping.collectDependents(this.children[k], i, lists, group);
        }
    }

    public void update() {}
}
