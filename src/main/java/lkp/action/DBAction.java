/*
 * Base action for database work. setUp stores the context and builds a DBAccessor once from
 * DBModel.getModel and DBExecutor.getDBExecutor, after initializing both with the context. It also
 * publishes the accessor under DBAccessor. doIt hands off to the run hook, and canDo runs the
 * canRun hook and then fails if no accessor exists.
 */
package lkp.action;

import lkp.base.Action;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.storage.DBAccessor;
import lkp.storage.DBExecutor;
import lkp.storage.DBModel;

/**
 * DB Action.
 */
public class DBAction implements Action, BasicObject {
	
	private DBAccessor m_accessor = null;
	private Context m_context = null;
	
	/**
	 * get DB Accessor.
	 */
	public DBAccessor getAccessor() {
		return m_accessor;
	}

	/**
	 * Environment.
	 */
	public void setUp(Context context) throws LKPException {
		m_context = context;
		// Create DB Accessor.
		if (m_accessor == null) {
			DBModel model = DBModel.getModel();
			DBExecutor executor = DBExecutor.getDBExecutor();
			model.initialize(context);
			executor.initialize(context);
			m_accessor = DBAccessor.getDBAccessor(model, executor);
			m_context.putElement(DB_ACCESSOR, m_accessor);
		}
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
		
		// canRun is checked first, so a subclass check can fail before this one. A DBAction whose
		// setUp never ran always fails here.
		if (getAccessor() == null)
			throw new LKPException();
	}

	protected void canRun() throws LKPException{
	}

}
