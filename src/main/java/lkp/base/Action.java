package lkp.base;

/*
 * Action is an interface for components which
 * do actual work in LKP.
 * 
 */
public interface Action
{
	/**
	 * set up internal state if needed before
	 * call execute(). If this->execute() use
	 * only internal data, implementation
	 * is not needed.
	 * 
	 * @param context input to this object
	 */
	void setUp(Context context) throws LKPException;

	/**
	 * check pre-condition. @throws exception if it needed.
	 */
	void canDo() throws LKPException;

	/**
	 * do actual work
	 * 
	 * @param cond condition
	 */
	void doIt(Condition cond) throws LKPException;

	/**
	 * tear down internal state if needed.
	 * 
	 * @return output of this path
	 */
	Context tearDown();
}
