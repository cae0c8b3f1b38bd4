/*
 * Base action for reading input. setUp keeps the shared context and doIt calls the run hook. canDo
 * only calls canRun, which throws here by default.
 */
package lkp.action;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;

/**
 * IO Action.
 */
public class IOAction 
	implements Action {
	
	private Context m_context = null;

	/**
	 * get Context.
	 */
	protected Context getContext() {
		return m_context;
	}

	/**
	 * Environment.
	 */
	public void setUp(Context context) throws LKPException {
		m_context = context;
	}

	/**
	 * Execute.
	 */
	public void doIt(Condition condition) throws LKPException {
		run(condition);
	}

	/**
	 * run myself.
	 */
	protected void run(Condition condition) throws LKPException {
	}
	
	/**
	 * Teardown.
	 */
	public Context tearDown() {
		return m_context;
	}
	
	/**
	 * Do I ?
	 */
	public void canDo() throws LKPException {
		canRun();
	}

	/**
	 * A subclass must override this to be runnable at all. CSVReadAction and RDFReadAction replace
	 * it with a check that their reader exists.
	 */
	protected void canRun() throws LKPException{
		throw new LKPException("IOAction::canRun");
	}

}
