/*
 * Maps each CoroutineStart ordinal to a 1-based case number for switch statements: DEFAULT 1,
 * ATOMIC 2, UNDISPATCHED 3, LAZY 4. Each entry is wrapped in its own try, so a constant missing at
 * run time leaves 0 in that slot instead of failing class initialisation.
 */
package unnamed;

public abstract class CoroutineStartSwitchMap
{

	public static final int[] $SwitchMap$unnamed$CoroutineStart;

	static 
	{
		int[] ordinals = new int[CoroutineStart.values().length];
		try {
			ordinals[CoroutineStart.DEFAULT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoroutineStart.ATOMIC.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoroutineStart.LAZY.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$CoroutineStart = ordinals;
	}
}
