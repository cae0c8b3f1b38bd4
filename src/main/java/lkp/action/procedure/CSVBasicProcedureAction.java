/*
 * Turns parsed CSV rows into Direction conditions. Each String[] row under "CONDITIONModel"
 * becomes a Direction keyed by its first cell, with the remaining cells as values, and the new
 * list replaces the rows under the same key.
 */
package lkp.action.procedure;

import java.util.ArrayList;
import java.util.List;

import lkp.action.ProcedureAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.util.Direction;

public class CSVBasicProcedureAction 	extends 	ProcedureAction 
										implements 	Parameter,
													BasicObject {
	protected void run(Condition condition) throws LKPException {

		// Another WHICH_MODEL value, an empty row list or a row with fewer than two cells throws
		// LKPException. For example, {"a","b","c"} gives key "a" with values "b" and "c".
		if(CONDITION_MODEL.equals(condition.getCondition(WHICH_MODEL))){
			
			List lists = (List)getContext().getElement(CONDITION_MODEL);
			
			List<Direction> directions = new ArrayList<Direction>();
			
			if (lists.size() > 0){
				for (int i = 0; i < lists.size(); i++){
					String[] data = (String[])lists.get(i);
					if (data.length > 1){
						Direction dir = new Direction();
						dir.setKey(data[0]);
						for (int j = 1; j < data.length; j++){
							dir.addValue(data[j]);
						}
						directions.add(dir);
					} else {
						throw new LKPException();
					}
				}
			} else {
				throw new LKPException();
			}
			
			getContext().putElement(CONDITION_MODEL, directions);
		} else {
			throw new LKPException();
		}

	}
	

	public void setUp(Context context) throws LKPException {
		super.setUp(context);
		
	}

	protected void canRun() throws LKPException {
		
	}

}
