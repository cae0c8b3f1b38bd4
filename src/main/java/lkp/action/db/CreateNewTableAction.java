/*
 * Drops and then recreates the statement table through the accessor that DBAction.setUp builds.
 * Its canRun adds no check, so canDo only needs the accessor.
 */
package lkp.action.db;

import lkp.action.DBAction;
import lkp.base.Condition;
import lkp.base.LKPException;

/**
 * Recreate the statement table.
 */
public class CreateNewTableAction extends DBAction{

	/**
	 * Do I ?
	 */
	protected void canRun() throws LKPException {}
	
	/**
	 * Execute.
	 */
	protected void run(Condition condition) throws LKPException {
		// Drop and recreate the statement table.
		getAccessor().dropStatementTable();
		getAccessor().createStatementTable();
	}
}
