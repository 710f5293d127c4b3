/*
 * Checked exception that holds a message and, optionally, another exception.
 */
package unnamed;

public class WrappedException extends Exception {

	Exception underlying;
	
	public WrappedException(String message)
	{
		super(message);
	}
	public WrappedException(String message,Exception e)
	{
		super(message);
		underlying = e;
	}
	
	/**
	 * Reports the stored exception as the cause; it is null after the one-argument constructor.
	 */
	@Override
	public Throwable getCause() {
		return underlying;
	}
	public Exception getUnderlyingException()
	{
		return underlying;
	}
}
