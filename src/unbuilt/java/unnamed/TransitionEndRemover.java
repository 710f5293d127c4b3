/*
 * On a transition's end, removes it from the list that transitionMap holds for the holder's scene
 * root, then unregisters itself from that transition so it does not fire again.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionEndRemover extends TransitionListenerBase {

    public final CompactArrayMap transitionMap;
    public final SceneRootHolder holder;

    public TransitionEndRemover(SceneRootHolder holder, CompactArrayMap transitionMap) {
        this.holder = holder;
        this.transitionMap = transitionMap;
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
        ViewGroup sceneRoot = this.holder.sceneRoot;
        ((ArrayList) this.transitionMap.get(sceneRoot)).remove(transition);
        transition.removeListener(this);
    }
}
