/*
 * Deletes stored statements. setUp reads the Direction conditions placed in the context under
 * "CONDITIONModel", and run passes each one, in list order, to the DBAccessor held in the context.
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

public class DeleteModelAction 		extends 	DirectionAction
									implements	BasicObject, 
												Parameter {
	public void setUp(Context context) throws LKPException {
		super.setUp(context);
		setModel((List)context.getElement(CONDITION_MODEL));
	}

	protected void run(Condition condition) throws LKPException {
		// DBAccessorの取得
		DBAccessor accessor = (DBAccessor)getContext().getElement(DB_ACCESSOR);
		
		// 条件をもとに各要素を削除する
		List<Direction> models = getModel();
		// There is one deleteStatement call per condition, and an empty list makes no calls.
		for(int i = 0; i < models.size(); i++) {
			Direction direction = models.get(i);
			accessor.deleteStatement(direction);
		}

		
	}
}
