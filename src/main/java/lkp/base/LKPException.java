/*
 * Common unchecked exception of the package: it extends RuntimeException, so methods may throw it
 * without declaring it, and its constructors wrap a message, a cause or both.
 */
package lkp.base;

/*
 * exception base class of LKP.
 * inherite this class to subclass
 * to make a specific exception.
 * when deleive it to system,
 * system gets one common class: LKPException.
 * each project oriented class inherites the exception,
 * and system can be generic.
 * 
 */
public class LKPException extends RuntimeException
{
	static final long serialVersionUID = 42L;
	public LKPException() {}

	public LKPException(String message)
	{
		super(message);
	}

	public LKPException(Throwable cause)
	{
		super(cause);
	}

	public LKPException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
