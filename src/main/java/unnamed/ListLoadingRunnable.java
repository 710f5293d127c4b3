/*
 * Runnable that changes a StickerSearchFragment's loading flag or its tag and category lists,
 * depending on an action code. Codes 1 and 4 append a -11 placeholder to tags or categories; 2
 * appends a null entry to categories and 3 removes the last category. 0 clears the loading flag,
 * and any other code appends a null entry to tags. Each list change is reported to the matching
 * adapter, and failures are printed, not rethrown.
 */
package unnamed;

public final class ListLoadingRunnable implements Runnable {
    /**
     * Selects the branch in run; codes other than 0 to 4 fall through to the default case.
     */
    public final int action;
    public final StickerSearchFragment owner;

    public ListLoadingRunnable(StickerSearchFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner.loading = false;
                break;
            case 1: {
                StickerSearchFragment fragment = this.owner;
                // When the last tag is null, the condition is false and no placeholder is
                // appended.
                try {
                    // Append the -11 placeholder unless it is already the last entry
                    if (fragment.tags.size() == 0 || fragment.tags.get(fragment.tags.size() - 1) != null && ((PopularTagItem) fragment.tags.get(fragment.tags.size() - 1)).getId() != -11) {
                        fragment.tags.add(new PopularTagItem(-11));
                        fragment.tagAdapter.notifyItemInserted(fragment.tags.size() - 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                StickerSearchFragment fragment = this.owner;
                try {
                    fragment.categories.add(null);
                    fragment.categoryAdapter.notifyItemInserted(fragment.categories.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                StickerSearchFragment fragment = this.owner;
                try {
                    // Removing from an empty list throws, and the exception is caught and printed.
                    fragment.categories.remove(fragment.categories.size() - 1);
                    // The old last index equals the new size; with 5 entries, index 4 is removed
                    // and notified.
                    fragment.categoryAdapter.notifyItemRemoved(fragment.categories.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                StickerSearchFragment fragment = this.owner;
                try {
                    // Append the -11 placeholder unless it is already the last entry
                    if (fragment.categories.size() == 0 || fragment.categories.get(fragment.categories.size() - 1) != null && ((Sticker2) fragment.categories.get(fragment.categories.size() - 1)).getImgId() != -11) {
                        fragment.categories.add(new Sticker2(-11));
                        fragment.categoryAdapter.notifyItemInserted(fragment.categories.size() - 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                StickerSearchFragment fragment = this.owner;
                try {
                    fragment.tags.add(null);
                    fragment.tagAdapter.notifyItemInserted(fragment.tags.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
