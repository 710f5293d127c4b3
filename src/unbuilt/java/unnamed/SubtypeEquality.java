/*
 * Equal only to another SubtypeEquality that BaseEquality.equals also accepts, so instances of
 * other BaseEquality subclasses never compare equal to it.
 */
package unnamed;

public final class SubtypeEquality extends BaseEquality
{
	@Override
	public final boolean equals(Object obj)
	{
		return obj instanceof SubtypeEquality && super.equals(obj);
	}
}
