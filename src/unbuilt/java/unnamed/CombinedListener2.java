package unnamed;

/**
 * This interface declares no members. An implementer must satisfy both PrimaryListener and
 * SecondaryListener.
 */
public interface CombinedListener2 extends PrimaryListener, SecondaryListener {
}
