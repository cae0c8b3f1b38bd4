package lkp.base;

/*
 * 'Initializable' is an interface
 * for platform level configurations.
 * 
 */
public interface Initializable
{
	/**
	 * 'context' is a reference to a SETUP data
	 * for initializing a platform.
	 */
	void initialize(Context context) throws LKPException;
}
