// Shim for androidx.fragment's FragmentPagerAdapter (androidx.fragment.app) under the obfuscated name
// the app calls: a(position) = getItem(position). Subclasses override either one.
package androidx.fragment.app;

@SuppressWarnings("deprecation")
public abstract class n_2 extends FragmentPagerAdapter {
    public n_2(FragmentManager fm) {
        super(fm);
    }

    public n_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    /** The fragment of a page; subclasses that override getItem need not override this. */
    public Fragment a(int position) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither a(int) nor getItem(int)");
    }
}
