/*
 * Updates stored statements. setUp takes the Direction list from "CONDITIONModel", and run hands
 * each entry, in order, to the DBAccessor's updateStatement.
 */
package lkp.action.model;

import java.util.List;

import lkp.action.DirectionAction;
import lkp.base.Condition;
import lkp.base.Context;
import lkp.base.LKPException;
import lkp.name.BasicObject;
import lkp.name.Parameter;
import lkp.storage.DBAccessor;
import lkp.util.Direction;

public class UpdateModelAction 		extends 	DirectionAction
									implements	BasicObject, 
												Parameter{

	public void setUp(Context context) throws LKPException {
		super.setUp(context);
		setModel((List)context.getElement(CONDITION_MODEL));
	}

	protected void run(Condition condition) throws LKPException {
		// DBAccessorの取得
		DBAccessor accessor = (DBAccessor)getContext().getElement(DB_ACCESSOR);
		
		List<Direction> models = getModel();
		// There is one update call per condition, and an empty list makes no calls.
		for(int i = 0; i < models.size(); i++) {
			Direction direction = models.get(i);
			accessor.updateStatement(direction);
		}

	}
}
